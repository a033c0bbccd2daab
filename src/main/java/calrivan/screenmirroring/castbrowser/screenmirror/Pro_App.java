/*
 * Application subclass that keeps a static reference to itself and counts started activities to
 * detect when the app returns to the foreground. On such a return, onActivityStarted shows the
 * app-open ad held in AdUtils.appOpenAd if one is loaded; otherwise, when the stored preference is
 * "yes", it shows a non-cancelable dialog offering a randomly chosen game whose buttons open the
 * stored link. The static dialogShowing flag is shared by both paths: it is true while either is
 * on screen and decides whether a new app-open ad is requested. isFirstStart suppresses all of
 * this on the first start, and First_Activity's exit action sets it back to true.
 */
package calrivan.screenmirroring.castbrowser.screenmirror;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Random;

import app.media.util.AppPreferences;

import mirror.cast.app.core.ads.AdUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class Pro_App extends Application {

    /**
     * Assigned in onCreate, so getInstance and getContext return or dereference null before
     * Application.onCreate has run.
     */
    private static Pro_App instance;
    /**
     * True while an app-open ad or the game dialog is on screen; showAppOpenAd checks it both
     * before showing and before requesting a new ad.
     */
    public static boolean dialogShowing = false;
    /**
     * The first foreground entry after launch is skipped so nothing shows at cold start;
     * First_Activity sets it back to true when the user exits.
     */
    public static boolean isFirstStart = true;
    /**
     * The game dialog most recently built by showGameDialog; onActivityStarted checks isShowing on
     * it so a second one is not stacked on top.
     */
    public Dialog exitDialog;
    public LinearLayout dismissLayout;
    public RelativeLayout playLayout;

    /**
     * Shows the loaded app-open ad only when neither an ad nor the game dialog is up, and lets the
     * ad callbacks set and clear dialogShowing. A new load is then requested whenever
     * dialogShowing is still false at the end, which includes a failed show or a caught exception.
     */
    public static void showAppOpenAd(Activity activity) {
        try {

            if (!dialogShowing && AdUtils.appOpenAd != null) {

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                dialogShowing = false;
                            }

                            // A failed show leaves dialogShowing unchanged, so the load request
                            // after the try block still runs.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                dialogShowing = true;
                            }
                        };
                AdUtils.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                AdUtils.appOpenAd.show(activity);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!dialogShowing) {
            AdUtils.loadAppOpenAd(activity);

        }
    }
    /**
     * Static entry point that lets the anonymous lifecycle callback call the private
     * showGameDialog on a given instance.
     */
    public static void  showGameDialogFor(Pro_App myApp,Activity activity){
        myApp.showGameDialog(activity);
    }

    /**
     * Builds a titleless, full-width, non-cancelable dialog in the given activity, so outside
     * touches do nothing and the back key reaches only the key listener below.
     */
    private void showGameDialog(Activity activity) {

        exitDialog = new Dialog(activity);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setContentView(R.layout.E0);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.setCancelable(false);
        exitDialog.show();
        // Set right after show, so showAppOpenAd will not put an app-open ad over this dialog.
        dialogShowing = true;

        dismissLayout = exitDialog.findViewById(R.id.z6);
        playLayout = exitDialog.findViewById(R.id.w9);
        GifImageView gifImageView = exitDialog.findViewById(R.id.K4);
        Random random = new Random();
        TextView title = exitDialog.findViewById(R.id.fc);
        ImageView gameIcon = exitDialog.findViewById(R.id.V5);
        // nextInt(3) yields 0, 1 or 2; 1 and 2 select the first two games and 0 falls to the else
        // branch, so each of the three variants is equally likely.
        int randomGame = random.nextInt(3);
        if (randomGame == 1){
            title.setText("Play Bubble Shooter Game And Win Cash");
            gameIcon.setBackgroundResource(R.drawable.w5);
            gifImageView.setBackgroundResource(R.drawable.B5);

        }else if (randomGame==2){
            title.setText("Play Fruit Chop Game And Win Cash");
            gameIcon.setBackgroundResource(R.drawable.x5);
            gifImageView.setBackgroundResource(R.drawable.C5);

        }else{
            title.setText("Play Car Racing Game And Win Cash");
            gameIcon.setBackgroundResource(R.drawable.z5);
            gifImageView.setBackgroundResource(R.drawable.E5);
        }

        // Three views, Q1, P1 and the play layout, all open the same link and leave the dialog up
        // with dialogShowing still true; only the dismiss layout and the back key close it.
        exitDialog.findViewById(R.id.Q1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(activity);
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShowing = false;
                exitDialog.dismiss();
            }
        });

        exitDialog.findViewById(R.id.P1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(activity);
            }
        });

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(activity);
            }
        });

        // Returning true consumes every key, not only back; only the back key clears the flag and
        // dismisses the dialog.
        exitDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogShowing = false;
                    exitDialog.dismiss();
                }
                return true;
            }
        });
        // Requests an app-open ad while the dialog is up, so one may be ready for the next
        // foreground entry.
        AdUtils.loadAppOpenAd(activity);


    }

    public static Pro_App getInstance() {
        return instance;
    }
    /**
     * Goes through the static instance, so it works only after onCreate has assigned it.
     */
    public Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only the started and stopped callbacks do work; the others just log.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("App_Controller", "onActivityCreated");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("App_Controller", "onActivityDestroyed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("App_Controller", "onActivityPaused");

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("App_Controller", "onActivityResumed");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("App_Controller", "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // While the coming-soon preference is set, nothing is shown; the start is still
                // counted, as every stop is.
                if(!AppPreferences.isComingSoon()){

                    // A count of 0 before the increment means no activity is currently started, so
                    // the app is entering the foreground. Example: the first start sees 0, clears
                    // isFirstStart and raises the count to 1; moving to the background stops the
                    // activity and drops the count to 0; the next start sees 0 again and shows the
                    // ad or the dialog.
                    if(activityCount == 0) {
                        if (!isFirstStart) {

                            Log.d("Splash_app_open", " IN ");
                            // App enters foreground
                            if (AdUtils.appOpenAd != null) {
                                showAppOpenAd(activity);
                            } else {
                                Log.d("Splash_app_open", " ELSE QUREKA OPEN ");
                                // The comparison is exact and case-sensitive, so only the string
                                // "yes" enables the game dialog.
                                if (AppPreferences.getQurekaShowAds().equals("yes")) {
                                    if (exitDialog == null || !exitDialog.isShowing()) {
                                        showGameDialogFor(Pro_App.this, activity);
                                    }
                                }

                            }
                        }else{
                            isFirstStart = false;
                        }
                    }
                }
                // Counted even while the coming-soon preference is set, so it stays balanced with
                // the decrement in onActivityStopped.
                activityCount++;

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("App_Controller", "onActivityStopped");
                // Check if no activity is visible, which means the app is in background
                if (--activityCount == 0) {
                    Log.d("App_Controller", "background");
                }
            }
        });

    }
    /**
     * Number of started but not stopped activities.
     */
    public int activityCount = 0;


}
