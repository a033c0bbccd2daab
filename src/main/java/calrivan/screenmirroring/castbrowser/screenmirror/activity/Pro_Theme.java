/*
 * Grid of ten theme buttons that all share one click handler. Each id maps to a word extra from
 * "zero" to "nine", and openFeature shows an interstitial before it opens MediaUtils screen 5 with
 * that word. onCreate loads one native banner and one native ad right away. It sets the header
 * from AppPreferences and wires back and home. It then queues a second banner load to run on the
 * main thread 3000 ms later. Back shows an exit ad and finishes only when it closes.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

public class Pro_Theme extends BaseActivity  implements View.OnClickListener{

    /**
     * All ten buttons register this activity as their listener, so onClick must list every id it
     * should handle.
     */
    public ImageView themeZeroButton, themeOneButton, themeTwoButton, themeThreeButton, themeFourButton,
            themeFiveButton, themeSixButton, themeSevenButton, themeEightButton, themeNineButton ;

    public GifImageView homeGifButton;
    public ImageView backButton;


    /**
     * The parameters are captured by the anonymous callback and used only once the ad closes, so
     * the screen opens after the interstitial and never during it. Every call in this class passes
     * this activity as the context.
     */
    public void openFeature(int screen, Context context, String extra){
        AdUtils.showInterstitial(Pro_Theme.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
                MediaUtils.openScreen(screen, context, extra);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs from the exit-ad callback, so the activity stays open while the ad is
        // showing.
        AdUtils.showExitAd(Pro_Theme.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The id is compared to each theme button in turn. For example, themeFourButton gives
        // openFeature(5, this, "four"). An unmatched id does nothing.
        if(view.getId() == R.id.themeZeroButton) {
            openFeature(5, Pro_Theme.this, "zero");
        } else if(view.getId() == R.id.themeOneButton) {
            openFeature(5, Pro_Theme.this, "one");
        } else if(view.getId() == R.id.themeTwoButton) {
            openFeature(5, Pro_Theme.this, "two");
        } else if(view.getId() == R.id.themeThreeButton) {
            openFeature(5, Pro_Theme.this, "three");
        } else if(view.getId() == R.id.themeFourButton) {
            openFeature(5,Pro_Theme.this, "four");
        } else if(view.getId() == R.id.themeFiveButton) {
            openFeature(5, Pro_Theme.this,  "five");
        } else if(view.getId() == R.id.themeSixButton) {
            openFeature(5,Pro_Theme.this, "six");
        } else if(view.getId() == R.id.themeSevenButton) {
            openFeature(5, Pro_Theme.this,  "seven");
        } else if(view.getId() == R.id.themeEightButton) {
            openFeature(5,Pro_Theme.this, "eight");
        } else if(view.getId() == R.id.themeNineButton) {
            openFeature(5, Pro_Theme.this,  "nine");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_theme_background);

        // This first banner loads at once; the second one waits for the delayed runnable below.
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.nativeBannerContainer), "native", (LinearLayout)findViewById(R.id.nativeBannerLayout));

        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer), "native",findViewById(R.id.nativeAdText));

        RelativeLayout bannerLayout =  findViewById(R.id.headerBannerLayout);

        // The header banner follows the stored preference each time onCreate runs.
        if (AppPreferences.isQurekaHeaderShow()){
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }


        backButton = findViewById(R.id.backButton);
        homeGifButton = findViewById(R.id.homeGifButton);
        // The back button calls onBackPressed, so it shows the same exit ad as the device back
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
                First_Activity.openInChrome(Pro_Theme.this);
            }
        });

        // Second native banner is loaded after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views are looked up inside run, 3000 ms after onCreate. The no-argument
                // Handler binds to the looper of the calling thread, which is the main thread
                // here, so the load also runs on the main thread.
                LinearLayout bannerAdLayout= findViewById(R.id.bannerAdLayout);
                LinearLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);

                AdsBootstrap.loadNativeBanner(Pro_Theme.this, bannerAdLayout, "native", bannerAdContainer);
            }
        }, 3000);

        // The buttons are looked up after the delayed banner is queued. This happens within the
        // same onCreate call, so they are ready long before the runnable fires.
        themeZeroButton = findViewById(R.id.themeZeroButton);
        themeOneButton = findViewById(R.id.themeOneButton);
        themeTwoButton = findViewById(R.id.themeTwoButton);
        themeThreeButton = findViewById(R.id.themeThreeButton);
        themeFourButton = findViewById(R.id.themeFourButton);
        themeFiveButton = findViewById(R.id.themeFiveButton);
        themeSixButton = findViewById(R.id.themeSixButton);
        themeSevenButton = findViewById(R.id.themeSevenButton);
        themeEightButton = findViewById(R.id.themeEightButton);
        themeNineButton = findViewById(R.id.themeNineButton);

        // Each button gets the same listener, and onClick tells them apart by view id.
        themeZeroButton.setOnClickListener(this);
        themeOneButton.setOnClickListener(this);
        themeTwoButton.setOnClickListener(this);
        themeThreeButton.setOnClickListener(this);
        themeFourButton.setOnClickListener(this);
        themeFiveButton.setOnClickListener(this);
        themeSixButton.setOnClickListener(this);
        themeSevenButton.setOnClickListener(this);
        themeEightButton.setOnClickListener(this);
        themeNineButton.setOnClickListener(this);
    }


}
