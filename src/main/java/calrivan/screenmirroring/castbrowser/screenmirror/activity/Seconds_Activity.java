/*
 * Shows an intermediate page with two ad slots, two header rows switched together by one stored
 * preference, and two image buttons that both call First_Activity.openInChrome. Its main button
 * shows an interstitial ad. Once that closes, it starts Third_Activity or MainActivity depending
 * on a second stored preference. This activity is not finished when moving forward, so it stays on
 * the back stack, and leaving it goes through an exit ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.Intent;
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

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Seconds_Activity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // The activity finishes only from the ad callback, whatever the shown flag reports.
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
        setContentView(R.layout.X);
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.F6), "native",  (TextView)findViewById(R.id.Xb));
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.E6), "native", (LinearLayout) findViewById(R.id.Z6));

        RelativeLayout topHeaderLayout = findViewById(R.id.e9), bottomHeaderLayout = findViewById(R.id.f9);
        // The top and bottom rows always share one state: both VISIBLE or both GONE.
        if (AppPreferences.isQurekaHeaderShow()) {
            topHeaderLayout.setVisibility(View.VISIBLE);
            bottomHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            topHeaderLayout.setVisibility(View.GONE);
            bottomHeaderLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.Y5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Seconds_Activity.this);
            }
        });

        findViewById(R.id.Z5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Seconds_Activity.this);
            }
        });

        findViewById(R.id.T6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdUtils.showInterstitial(Seconds_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean shown) {
                        // The preference is read when the ad closes, not when the page is created,
                        // so its current value decides: true opens Third_Activity and false opens
                        // MainActivity.
                        if(AppPreferences.isLetsGoScreen()) {
                            Intent i = new Intent(Seconds_Activity.this, Third_Activity.class);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(Seconds_Activity.this, MainActivity.class);
                            startActivity(i);
                        }
                    }
                });
            }
        });
    }
}
