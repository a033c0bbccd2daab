/*
 * Screen that loads a native ad and a native banner, shows or hides a header block according to a
 * stored preference, and wires three buttons. One button opens the stored link through
 * First_Activity.openInChrome. One shows an interstitial and calls MediaUtils.openScreen only
 * after it closes. One routes to onBackPressed, so it takes the same exit-ad path as the system
 * back key. The ads are requested after setContentView because they load into views looked up from
 * that layout.
 */
package calrivan.screenmirroring.castbrowser.screenmirror;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;

import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class Mirror_Cast_Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // The activity finishes inside the callback, so it stays open until the exit ad flow
        // reports closed; the shown flag is ignored, so it finishes whether or not an ad appeared.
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
        setContentView(R.layout.N);
        LinearLayout nativeAdLayout = findViewById(R.id.F6);
        TextView tvAdLabel = findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdLayout, "native", tvAdLabel);
        LinearLayout bannerAdLayout = findViewById(R.id.E6);
        LinearLayout linearBanner = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdLayout, "native", linearBanner);
        RelativeLayout top_ad_relative = findViewById(R.id.D9);
        // The header block is set explicitly in both branches, so its visibility follows the
        // preference whatever the layout's default is.
        if (AppPreferences.isQurekaHeaderShow()) {
            top_ad_relative.setVisibility(View.VISIBLE);
        }else{
            top_ad_relative.setVisibility(View.GONE);
        }
        findViewById(R.id.Z5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Mirror_Cast_Activity.this);
            }
        });

        findViewById(R.id.f6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen opens from onAdClosed, after the ad flow ends, whether or not an
                // ad was actually shown.
                AdUtils.showInterstitial(Mirror_Cast_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean shown) {
                        MediaUtils.openScreen(21,Mirror_Cast_Activity.this,"");
                    }
                });
            }
        });

        findViewById(R.id.A5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses onBackPressed, so this button also waits for the exit ad before
                // finishing.
                onBackPressed();
            }
        });

    }
}
