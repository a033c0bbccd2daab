/*
 * Shows the cast-phone page: two ad slots, two header rows driven by one stored preference, two
 * image buttons that both call First_Activity.openInChrome, and a card that starts casting.
 * Tapping the card shows an interstitial ad first. The cast screen opens only from the ad's close
 * callback. Leaving the page always passes through the exit ad before finish().
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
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

public class Third_Activity extends BaseActivity {

    public static Dialog loadingDialog;
    public boolean isShown = false;
    @Override
    public void onBackPressed() {
        // The callback ends this activity whatever the shown flag reports.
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
        setContentView(R.layout.U);
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.F6), "native",  (TextView)findViewById(R.id.Xb));
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.E6), "native", (LinearLayout) findViewById(R.id.Z6));

        GifImageView logo = findViewById(R.id.Y5);
        GifImageView home = findViewById(R.id.Z5);
        RelativeLayout topHeaderLayout = findViewById(R.id.e9), bottomHeaderLayout = findViewById(R.id.f9);
        // Both header rows switch together, either VISIBLE or GONE.
        if (AppPreferences.isQurekaHeaderShow()) {
            topHeaderLayout.setVisibility(View.VISIBLE);
            bottomHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            topHeaderLayout.setVisibility(View.GONE);
            bottomHeaderLayout.setVisibility(View.GONE);
        }


        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Third_Activity.this);
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Third_Activity.this);
            }
        });

        LinearLayout cardCastPhone = findViewById(R.id.M5);
        cardCastPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.showInterstitial(Third_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean shown) {
                        // Runs only after the interstitial closes, passing code 2 and the literal
                        // "number" as the string argument.
                        MediaUtils.openScreen(2, Third_Activity.this, "number");

                    }
                });

            }
        });
    }
}
