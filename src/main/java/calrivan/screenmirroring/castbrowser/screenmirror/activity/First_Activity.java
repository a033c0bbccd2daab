/*
 * Start screen that loads ads, shows or hides two header blocks, and wires buttons for the stored
 * link, rating, privacy policy, sharing and starting. The start button goes through
 * checkAndRequestPermissions, which checks camera and storage permissions, requests missing ones,
 * or sends the user to app settings once one is refused with no rationale left. Only when every
 * permission is granted does an interstitial show; on its close, stored preferences pick which of
 * three screens opens. onActivityResult re-runs the check when the user returns, and back either
 * shows an exit dialog or needs two presses, depending on AdsBootstrap.adShowing.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;

import calrivan.screenmirroring.castbrowser.screenmirror.Pro_App;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class First_Activity extends BaseActivity {
    public LinearLayout startLayout;
    public LinearLayout shareLayout;
    public LinearLayout rateLayout;
    public RelativeLayout topAdLayout;
    public RelativeLayout bottomAdLayout;

    /**
     * Set by addIfNotGranted when a permission is missing and the system offers no rationale after
     * the first request; this code treats that as a permanent refusal.
     */
    public Boolean permissionDenied;
    /**
     * Stays true until the first runtime request; while true, a missing permission counts as
     * askable, since no rationale exists before any request. As an instance field it resets to
     * true when the activity is recreated.
     */
    public Boolean firstPermissionRequest = true;
    /**
     * Set by the first back press of the two-press exit and cleared only on the exit-dialog path,
     * so once set, the next back press on the other path exits.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * The last exit dialog built; it goes with this activity.
     */
    public Dialog exitDialog;

    /**
     * Static wrapper so the anonymous start-button listener can call the private check.
     */
    public static Boolean checkPermissions(First_Activity startScreen, boolean requestPermissions) {
        return startScreen.checkAndRequestPermissions(requestPermissions);
    }

    /**
     * Builds a new bottom-anchored, fullscreen, cancelable dialog on every call and loads a dialog
     * banner into it. Its exit text closes every activity in the task.
     */
    private void showExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        @SuppressLint("InflateParams") View dialogView = exitDialog.getLayoutInflater().inflate(R.layout.o0, null);
        exitDialog.setContentView(dialogView);
        Window window = exitDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Fullscreen flag plus hidden navigation and status bars, so the dialog covers the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.z3;
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);

        TextView exitTextView = (TextView) exitDialog.findViewById(R.id.pc);

        LinearLayout bottomAdLayout = (LinearLayout) exitDialog.findViewById(R.id.D6);
        LinearLayout bottomAdSrcLayout = (LinearLayout) exitDialog.findViewById(R.id.E6);
        TextView adTagTextView = (TextView) exitDialog.findViewById(R.id.W0);

        AdsBootstrap.loadDialogBanner(this,bottomAdSrcLayout,bottomAdLayout,adTagTextView);

        exitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before finishAffinity, so a relaunch while the process is still alive is
                // treated as a first start and Pro_App skips the app-open ad.
                Pro_App.isFirstStart = true;
                First_Activity.this.finishAffinity();
            }
        });

        exitDialog.show();

    }

    /**
     * Returns true only when every permission is granted. If none is missing, the list is empty
     * and permissionDenied stays false, so it returns true. If any missing one has no rationale
     * after the first request, permissionDenied is set and, when asked, a dialog leads to app
     * settings. Otherwise the missing ones are requested with code 11. Both of the last two cases
     * return false.
     */
    private Boolean checkAndRequestPermissions(boolean askPermission) {
        permissionDenied = false;
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> requiredPermissions = new ArrayList<>();
        if (!addIfNotGranted(requiredPermissions, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!addIfNotGranted(requiredPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");
        if (!addIfNotGranted(requiredPermissions, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read External Storage");
        // addIfNotGranted sets permissionDenied only after adding to the list, so the inner check
        // separates the all-granted case from the refused case.
        if (requiredPermissions.size() <= 0 || permissionDenied) {
            if (!permissionDenied) {
                return true;
            }
            if (askPermission) {
                new AlertDialog.Builder(this, R.style.r4)
                        .setTitle("Permission Alert")
                        .setMessage("You need to grant permissions manually. Go to permission and grant all permissions.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // onActivityResult re-runs the check for any request code, so
                                // returning from settings checks again and may show this dialog
                                // again.
                                startActivityForResult(intent, 123);
                            }
                        })
                        .show();
            }
            return false;
        }
        if (askPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, requiredPermissions.toArray(new String[requiredPermissions.size()]), 11);
            // From now on a missing permission without a rationale counts as refused, which leads
            // to the settings dialog instead of another request.
            firstPermissionRequest = false;
        }
        return false;
    }

    /**
     * Below API 23 there are no runtime permissions, so it returns true and adds nothing. On newer
     * versions a missing permission is always added, and false is returned only when the first
     * request is already past and the system offers no rationale.
     */
    private boolean addIfNotGranted(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (firstPermissionRequest || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    return true;
                }
                this.permissionDenied = true;
                return false;
            }
        }
        return true;
    }


    /**
     * Opens the stored link in the Chrome package with Custom Tabs extras, a null session binder
     * and instant apps enabled. Any exception, including Chrome being absent, is printed and
     * ignored, so then nothing opens.
     */
    @SuppressLint("NewApi")
    public static void openInChrome(Context context) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse(AppPreferences.getQurekaLink()));
            context.startActivity(intent, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Re-runs the check with askPermission true whatever the request code or result, so the user
     * is prompted again until everything is granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkAndRequestPermissions(true);
    }

    @Override
    public void onBackPressed() {
        // When AdsBootstrap.adShowing is true, the exit dialog replaces the two-press exit, and
        // the pending first press is discarded.
        if (AdsBootstrap.adShowing) {
            doubleBackToExitPressedOnce = false;
            showExitDialog();
        } else {
            if (this.doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.H);

        // Set to false each time this screen is created.
        MediaUtils.isPremium = false;
        shareLayout = (LinearLayout) findViewById(R.id.R6);
        rateLayout = (LinearLayout) findViewById(R.id.P6);
        startLayout = (LinearLayout) findViewById(R.id.S6);
        LinearLayout nativeAdLayout = findViewById(R.id.F6);
        TextView tvAdLabel = findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdLayout, "native", tvAdLabel);
        LinearLayout bannerAdLayout = findViewById(R.id.E6);
        LinearLayout linearBanner = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdLayout, "native", linearBanner);

        topAdLayout = findViewById(R.id.e9);
        bottomAdLayout = findViewById(R.id.f9);

        // Both header blocks follow the same preference.
        if (AppPreferences.isQurekaHeaderShow()) {
            topAdLayout.setVisibility(View.VISIBLE);
            bottomAdLayout.setVisibility(View.VISIBLE);
        }else{
            topAdLayout.setVisibility(View.GONE);
            bottomAdLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.Y5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(First_Activity.this);
            }
        });
        findViewById(R.id.Z5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(First_Activity.this);
            }
        });


        // Opens the store listing for the hard-coded package name through a plain view intent.
        rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "calrivan.screenmirroring.castbrowser.screenmirror"));
                startActivity(intent);
            }
        });


        findViewById(R.id.O6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty preference means no link, so the tap does nothing.
                if (!AppPreferences.getPrivacyPolicy().isEmpty()) {
                    Intent intent = null;
                    try {
                        String url = AppPreferences.getPrivacyPolicy();
                        intent = (new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        // Without Chrome it falls back to any browser; if none exists, the tap
                        // is only logged.
                        intent.setPackage(null);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException noBrowser) {
                            noBrowser.printStackTrace();
                        }
                    }
                }

            }
        });

        // Sends a plain-text recommendation with the store link through a chooser; the subject
        // comes from a string resource, and any exception is swallowed.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.C));
                    StringBuilder sb = new StringBuilder();
                    sb.append("\nLet me recommend you this application\n\n");
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append("calrivan.screenmirroring.castbrowser.screenmirror");
                    sb.append("\n\n");
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception unused) {
                }
            }
        });


        // Filled anew on every onCreate, so the shared list keeps its ten entries when this
        // screen is recreated.
        MediaUtils.themeBackgrounds.clear();
        // Ten drawable ids in a fixed order; code reading this shared list by index depends on
        // that order.
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.c4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.g4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.i4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.k4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.m4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.o4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.q4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.s4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.u4));
        MediaUtils.themeBackgrounds.add(Integer.valueOf(R.drawable.f4));

        // If the check returns false, it has already requested permissions or shown the settings
        // dialog, so a later tap after granting proceeds. The next screen opens from onAdClosed
        // whether or not an ad was shown.
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermissions(First_Activity.this, true)) {
                    AdUtils.showInterstitial(First_Activity.this, new AdUtils.AdCallback() {
                        @Override
                        public void onAdClosed(boolean shown) {
                            Log.d("Sdfdsgdgdghdhdfh", "onFinishAds:getNextscreen " + AppPreferences.isNextScreen());
                            Log.d("Sdfdsgdgdghdhdfh", "onFinishAds:getletsgoscreen " + AppPreferences.isLetsGoScreen());
                            // isNextScreen takes precedence over isLetsGoScreen; when neither is
                            // set, MainActivity opens.
                            if (AppPreferences.isNextScreen()) {
                                Intent startAnim = new Intent(First_Activity.this, Seconds_Activity.class);
                                First_Activity.this.startActivity(startAnim);
                            } else if (AppPreferences.isLetsGoScreen()) {
                                Intent startAnim = new Intent(First_Activity.this, Third_Activity.class);
                                First_Activity.this.startActivity(startAnim);
                            } else {
                                Intent startAnim = new Intent(First_Activity.this, MainActivity.class);
                                First_Activity.this.startActivity(startAnim);
                            }
                        }
                    });

                }
            }
        });

    }
}
