/*
 * Shows one of three guide panels, picked by the "type" string extra of the launching intent,
 * under native ads and an optional header banner. onCreate inflates the layout and starts both ad
 * loads. It then sets the header from AppPreferences and makes the chosen panel visible with a
 * matching title. The two panels not chosen keep whatever visibility the layout gives them. Back,
 * whether from the device or the on-screen arrow, runs through an exit ad and finishes only in
 * that ad's callback. Both home controls hand off to First_Activity.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.os.Bundle;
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

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class GuideActivity extends BaseActivity {

    public LinearLayout dlpGuideLayout, lcdGuideLayout, differenceGuideLayout;
    public TextView titleText;



    public ImageView homeButton;
    public GifImageView homeGifButton;
    public ImageView backButton;
    public RelativeLayout bannerLayout;


    /**
     * Finishing waits for the exit-ad callback, so the activity stays open until AdUtils reports
     * the ad closed.
     */
    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(GuideActivity.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
                finish();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_lcd_guide);

        // Both ad loads look up containers in the inflated view tree, so they must come after
        // setContentView.
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer), "native",findViewById(R.id.nativeAdText));

        titleText = findViewById(R.id.titleText);

        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.nativeBannerContainer), "native", (LinearLayout)findViewById(R.id.nativeBannerLayout));

        bannerLayout =  findViewById(R.id.headerBannerLayout);

        // The header is re-read from stored preferences every time the screen is created, not
        // restored from saved state.
        if (AppPreferences.isQurekaHeaderShow()){
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        differenceGuideLayout =  findViewById(R.id.differenceGuideLayout);
        dlpGuideLayout =  findViewById(R.id.dlpGuideLayout);
        lcdGuideLayout =  findViewById(R.id.lcdGuideLayout);

        String guideType = getIntent().getStringExtra("type");

        // The checks use case-sensitive equals, so any value other than exactly "lcd" or "dlp"
        // falls to the last branch. For example, "difference" or "LCD" both show the difference
        // guide.
        if(guideType.equals("lcd")) {
            titleText.setText("LCD Guide");
            lcdGuideLayout.setVisibility(View.VISIBLE);
        } else if(guideType.equals("dlp")){
            titleText.setText("DLP Guide");
            dlpGuideLayout.setVisibility(View.VISIBLE);
        } else{
            titleText.setText("Difference Guide");
            differenceGuideLayout.setVisibility(View.VISIBLE);
        }

        homeButton = findViewById(R.id.homeButton);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(GuideActivity.this);
            }
        });

        backButton = findViewById(R.id.backButton);
        homeGifButton = findViewById(R.id.homeGifButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen arrow calls onBackPressed, so it shows the same exit ad as the
                // device back key.
                GuideActivity.this.onBackPressed();
            }
        });

        // The animated home button does the same as homeButton, so both stay in step if the
        // handoff changes.
        homeGifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(GuideActivity.this);
            }
        });

    }


}
