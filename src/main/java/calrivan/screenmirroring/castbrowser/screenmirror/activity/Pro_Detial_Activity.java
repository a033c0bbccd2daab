/*
 * A feature menu where five image buttons slide in from the right one after another. Three of them
 * open numbered screens through MediaUtils.openScreen, each after an interstitial ad closes. The
 * other two send the user to First_Activity through this activity's own onClick. A header banner
 * is shown or hidden from AppPreferences. Back shows an exit ad and finishes only in that ad's
 * callback.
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

public class Pro_Detial_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are assigned near the end of onCreate, after the same views have already been
     * animated through direct findViewById calls.
     */
    public ImageView homeTopButton, homeBottomButton;
    public ImageView feature9Button;
    public ImageView galleryButton;
    public ImageView feature4Button;

    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(Pro_Detial_Activity.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
                finish();
            }
        });
    }

    /**
     * Only the two home buttons register this listener, and both ids lead to the same call. Clicks
     * from any other view id fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.homeTopButton) {
            First_Activity.openInChrome(Pro_Detial_Activity.this);

        } else if (view.getId() == R.id.homeBottomButton) {
            First_Activity.openInChrome(Pro_Detial_Activity.this);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_guide_top);

        RelativeLayout bannerLayout = findViewById(R.id.headerBannerLayout);

        // The header banner is re-read from preferences each time the screen is created.
        if (AppPreferences.isQurekaHeaderShow()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        ImageView backButton = findViewById(R.id.backArrowButton);
        GifImageView homeGifButton = findViewById(R.id.homeGifButton);
        // The back arrow calls onBackPressed, so it shows the same exit ad as the device back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeGifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Pro_Detial_Activity.this);
            }
        });


        // Each animation moves its view on X from a 1000-pixel offset back to 0, with Y fixed. The
        // durations go up by 500 ms, from 1500 to 3500, so the views land in order: feature4,
        // homeTop, gallery, feature9, homeBottom. A view that starts farther right still needs the
        // full 3500 ms, so wide screens keep the same order.
        TranslateAnimation animation1 = new TranslateAnimation(1000, 0, 0, 0);
        animation1.setDuration(1500);
        findViewById(R.id.feature4Button).startAnimation(animation1);

        TranslateAnimation animation2 = new TranslateAnimation(1000, 0, 0, 0);
        animation2.setDuration(2000);
        findViewById(R.id.homeTopButton).startAnimation(animation2);

        TranslateAnimation animation3 = new TranslateAnimation(1000, 0, 0, 0);
        animation3.setDuration(2500);
        findViewById(R.id.galleryButton).startAnimation(animation3);

        TranslateAnimation animation4 = new TranslateAnimation(1000, 0, 0, 0);
        animation4.setDuration(3000);
        findViewById(R.id.feature9Button).startAnimation(animation4);

        TranslateAnimation animation5 = new TranslateAnimation(1000, 0, 0, 0);
        animation5.setDuration(3500);
        findViewById(R.id.homeBottomButton).startAnimation(animation5);

        // Both ads load after setContentView, because they look up their containers in this
        // layout.
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer), "native",findViewById(R.id.nativeAdText));

        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.nativeBannerContainer), "native", (LinearLayout)findViewById(R.id.nativeBannerLayout));

        feature9Button = findViewById(R.id.feature9Button);

        feature9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.showInterstitial(Pro_Detial_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        // Screen 9 opens only after the interstitial reports closed.
                        MediaUtils.openScreen(9, Pro_Detial_Activity.this,  "");
                    }
                });

            }
        });

        galleryButton = findViewById(R.id.galleryButton);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.showInterstitial(Pro_Detial_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        // The gallery is screen 3 and gets "Image Gallery" as its third argument;
                        // the other buttons pass an empty string.
                        MediaUtils.openScreen(3, Pro_Detial_Activity.this, "Image Gallery");
                    }
                });

            }
        });

        feature4Button = findViewById(R.id.feature4Button);

        feature4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdUtils.showInterstitial(Pro_Detial_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(4, Pro_Detial_Activity.this,  "");
                    }
                });


            }
        });


        // The home buttons use the activity's own onClick instead of anonymous listeners, so that
        // method must keep matching their ids.
        homeTopButton = findViewById(R.id.homeTopButton);
        homeBottomButton = findViewById(R.id.homeBottomButton);
        homeTopButton.setOnClickListener(Pro_Detial_Activity.this);
        homeBottomButton.setOnClickListener(Pro_Detial_Activity.this);
    }


}
