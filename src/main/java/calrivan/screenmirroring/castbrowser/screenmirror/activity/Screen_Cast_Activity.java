/*
 * Shows the screen-cast page: two ad slots, a header row switched by a stored preference, a home
 * button, a back arrow and a card that starts mirroring. Tapping the card first checks the system
 * write-settings permission and, while it is missing, sends the user to the system settings page
 * for this app. Once the permission is held, an interstitial ad is shown and mirroring opens only
 * from the ad's close callback. The back arrow and the system back key share onBackPressed, so
 * each exit passes an exit ad before finish().
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Screen_Cast_Activity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult when the write-settings page is opened, so a
     * result for that request comes back tagged 101.
     */
    public int writeSettingsRequestCode = 101;

    /**
     * Static entry point that only forwards to the private instance method.
     */
    public static void launchWriteSettingsPage(Screen_Cast_Activity context) {
        context.openWriteSettingsPage();
    }

    private void openWriteSettingsPage() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the settings entry for this app itself rather than the list of
        // all apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, writeSettingsRequestCode);
    }

    @Override
    public void onBackPressed() {
        // The shown flag is ignored, so finish() runs whenever the callback fires, whether or not
        // an ad appeared.
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean shown) {
                finish();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.T);
        LinearLayout cardScreenShare = findViewById(R.id.b6);

        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.F6), "native",  (TextView)findViewById(R.id.Xb));
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.E6), "native", (LinearLayout) findViewById(R.id.Z6));

        RelativeLayout rlHeader = findViewById(R.id.D9);
        // GONE removes the header from layout entirely, unlike INVISIBLE; the flag is read once,
        // on each creation.
        if(AppPreferences.isQurekaHeaderShow()) {
            rlHeader.setVisibility(View.VISIBLE);
        } else {
            rlHeader.setVisibility(View.GONE);
        }

        GifImageView homeBtn = findViewById(R.id.Z5);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Screen_Cast_Activity.this);
            }
        });

        cardScreenShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check for WRITE_SETTINGS permission, which is asked for at run time from
                // Android 6 on; before that it is granted at install.
                // While the permission is missing, each tap reopens the settings page instead
                // of mirroring.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(Screen_Cast_Activity.this)) {
                    // Permission not granted, open write settings page
                    launchWriteSettingsPage(Screen_Cast_Activity.this);
                } else {
                    // Permission granted, open screen mirror
                    AdUtils.showInterstitial(Screen_Cast_Activity.this, new AdUtils.AdCallback() {
                        @Override
                        public void onAdClosed(boolean shown) {
                            // Mirroring starts only after the interstitial closes, with code 20
                            // and an empty string.
                            MediaUtils.openScreen(20, Screen_Cast_Activity.this, "");
                        }
                    });
                }
            }
        });
        ImageView back = findViewById(R.id.A5);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the arrow through the same exit-ad path as the system back key.
                onBackPressed();
            }
        });
    }
}
