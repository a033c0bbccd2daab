/*
 * Offers to reconnect a call. onCreate finds the two buttons, loads the native ad and the native
 * banner, and wires the buttons. Connect shows an interstitial and, after it closes, opens
 * VideoCall_Timer_Activity and finishes this screen. The back button and the system back key both
 * go through the exit ad before finishing.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdUtils.AdCallback;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class VideoCall_Reconnect_Call extends BaseActivity {
    /**
     * Public fields assigned in onCreate; they are null until setContentView has run and the
     * lookups have returned.
     */
    public LinearLayout backButton;
    public LinearLayout connectButton;

    @Override
    public void onBackPressed() {
        // finish() is called only from onAdClosed, so the screen stays until the exit-ad step
        // reports it closed.
        AdUtils.showExitAd(this, new AdCallback() {
            @Override
            public void onAdClosed(boolean isAdShown) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c0);
        this.connectButton = (LinearLayout)findViewById(R.id.W5);
        this.backButton = (LinearLayout)findViewById(R.id.L5);

        LinearLayout nativeAdContainer = (LinearLayout)findViewById(R.id.F6);
        TextView nativeAdLabel = (TextView)findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdContainer, "native", nativeAdLabel);

        LinearLayout bannerAdContainer = (LinearLayout)findViewById(R.id.E6);
        LinearLayout bannerAdLabel = (LinearLayout) findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdContainer, "native", bannerAdLabel);

        this.connectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdUtils.showInterstitial(VideoCall_Reconnect_Call.this, new AdCallback() {
                    @Override
                    public void onAdClosed(boolean isAdShown) {
                        // Runs only after the interstitial closes; finish() drops this screen so
                        // back from the timer does not land here again.
                        Intent intent = new Intent(VideoCall_Reconnect_Call.this, VideoCall_Timer_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Routes the on-screen button through the same exit-ad path as the system back
                // key.
                onBackPressed();
            }
        });
    }
}
