/*
 * Previews one theme background and saves it as the app theme when the apply button is tapped. The
 * theme arrives as a word in the theme_position intent extra and is turned into an index. That
 * index picks the preview from MediaUtils.themeBackgrounds and is later written by
 * AppPreferences.setThemeNumber. The back arrow, the apply button and the system back key all
 * leave through the exit ad, so applying stores the choice first and then closes the page.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.Intent;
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
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Theme_Choose_Activity extends BaseActivity{
    /**
     * These views are looked up in onCreate after setContentView, so they stay null until then.
     */
    public ImageView backButton , themePreview , applyButton;
    public GifImageView homeButton;
    /**
     * Boxed Integer, so it can remain null when the extra matches no word; apply stores whatever
     * it holds when tapped.
     */
    public Integer selectedTheme;

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.W);

        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.F6), "native",  (TextView)findViewById(R.id.Xb));
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.E6), "native", (LinearLayout) findViewById(R.id.Z6));

        RelativeLayout rlHeader = findViewById(R.id.D9);
        if(AppPreferences.isQurekaHeaderShow()) {
            rlHeader.setVisibility(View.VISIBLE);
        } else {
            rlHeader.setVisibility(View.GONE);
        }

        backButton = findViewById(R.id.Y5);
        homeButton = findViewById(R.id.Z5);

        // Shares the exit-ad path with the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Theme_Choose_Activity.this);
            }
        });

        themePreview = findViewById(R.id.q5);
        applyButton = findViewById(R.id.l1);
        
        Intent intent = getIntent();
        // The value is compared with equals on this string, so callers are expected to always put
        // the theme_position extra.
        String themeNumber = intent.getStringExtra("theme_position");

        // Each word maps to the index into MediaUtils.themeBackgrounds, for example "three" to 3;
        // an unknown word leaves no preview and selectedTheme null.
        if (themeNumber.equals("zero")) {
            selectedTheme = 0;
            // For example, "zero" selects index 0, the first entry in the list, as the preview
            // background.
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("one")) {
            selectedTheme = 1;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("two")) {
            selectedTheme = 2;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("three")) {
            selectedTheme = 3;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("four")) {
            selectedTheme = 4;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("five")) {
            selectedTheme = 5;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("six")) {
            selectedTheme = 6;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("seven")) {
            selectedTheme = 7;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("eight")) {
            selectedTheme = 8;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        } else if (themeNumber.equals("nine")) {
            selectedTheme = 9;
            themePreview.setBackgroundResource(MediaUtils.themeBackgrounds.get(selectedTheme));
        }

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is written before onBackPressed, so it is already saved while the
                // exit ad is showing and before finish() runs.
                AppPreferences.setThemeNumber(selectedTheme);
                onBackPressed();
            }
        });
    }
}
