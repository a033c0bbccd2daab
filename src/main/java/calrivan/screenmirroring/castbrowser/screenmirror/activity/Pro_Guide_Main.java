/*
 * A menu of three guide buttons that slide in one after another. Each button opens MediaUtils
 * screen 7 after an interstitial ad closes. Only the extra string tells them apart: "lcd", "dlp"
 * or "difference". These are the same values GuideActivity tests in its "type" extra. The menu
 * also sets the header banner from AppPreferences, loads native ads, and finishes through an exit
 * ad on back.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Pro_Guide_Main extends BaseActivity {

    public ImageView lcdButton;
    public ImageView differenceButton;
    public ImageView dlpButton ;

    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(Pro_Guide_Main.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
                finish();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_guides);

        // Both ad loads need containers from the inflated layout, so they follow setContentView.
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer), "native",findViewById(R.id.nativeAdText));

        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.nativeBannerContainer), "native", (LinearLayout)findViewById(R.id.nativeBannerLayout));

        differenceButton = findViewById(R.id.differenceButton);
        dlpButton = findViewById(R.id.dlpButton);
        lcdButton = findViewById(R.id.lcdButton);

        RelativeLayout bannerLayout =  findViewById(R.id.headerBannerLayout);

        // The header banner follows the stored preference, which is re-read on every create.
        if (AppPreferences.isQurekaHeaderShow()){
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        ImageView backButton = findViewById(R.id.backArrowButton);
        GifImageView homeGifButton = findViewById(R.id.homeGifButton);
        // The on-screen back arrow calls onBackPressed, so it shows the same exit ad as the device
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeGifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Pro_Guide_Main.this);
            }
        });

        // Each button starts 1000 pixels to the right and slides to its laid-out X. The times are
        // lcd 1500 ms, dlp 2000 ms and difference 2500 ms, so they arrive top-down in that order.
        TranslateAnimation animation3 = new TranslateAnimation(1000, 0, 0, 0);
        animation3.setDuration(1500);
        findViewById(R.id.lcdButton).startAnimation(animation3);

        TranslateAnimation animation2 = new TranslateAnimation(1000, 0, 0, 0);
        animation2.setDuration(2000);
        findViewById(R.id.dlpButton).startAnimation(animation2);

        TranslateAnimation animation1 = new TranslateAnimation(1000, 0, 0, 0);
        animation1.setDuration(2500);
        findViewById(R.id.differenceButton).startAnimation(animation1);

        differenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three buttons pass screen 7. Changing one extra string changes which guide
                // that button leads to, so it must stay in step with the values the guide screen
                // checks.
                AdUtils.showInterstitial(Pro_Guide_Main.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(7, Pro_Guide_Main.this, "difference");
                    }
                });

            }
        });

        dlpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.showInterstitial(Pro_Guide_Main.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(7, Pro_Guide_Main.this,  "dlp");
                    }
                });


            }
        });

        lcdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.showInterstitial(Pro_Guide_Main.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(7, Pro_Guide_Main.this,  "lcd");
                    }
                });


            }
        });


    }


}
