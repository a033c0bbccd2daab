/*
 * Shows a gender choice screen between a native ad, a native banner and an optional header.
 * Tapping either row puts the same mark drawable on that row's image and clears the other image.
 * The choice exists only in those images: nothing is stored or passed to the next screen. Next
 * shows an interstitial and then opens the age screen, finishing this one, and back leaves through
 * an exit ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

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

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class VideoCall_Gender_Activity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Leaving waits for the exit ad callback and finishes whatever its success flag says.
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0);


        LinearLayout adContainer = findViewById(R.id.F6);
        TextView ad = findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, adContainer, "native", ad);

        LinearLayout bannerAdContainer = findViewById(R.id.E6);
        LinearLayout bannerAdUnit = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdContainer, "native", bannerAdUnit);


        RelativeLayout male_layout = findViewById(R.id.z9);
        RelativeLayout female_layout = findViewById(R.id.B9);
        RelativeLayout admob_Layout = findViewById(R.id.D9);
        // The header block appears only when the stored preference allows it; GONE also removes
        // its space.
        if (AppPreferences.isQurekaHeaderShow()) {
            admob_Layout.setVisibility(View.VISIBLE);
        } else {
            admob_Layout.setVisibility(View.GONE);
        }

        ImageView img_back = findViewById(R.id.A5);
        GifImageView imgChrome = findViewById(R.id.Z5);

        // The back icon runs the same ad-gated exit as the system back key.
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        imgChrome.setOnClickListener(view -> {
            First_Activity.openInChrome(VideoCall_Gender_Activity.this);

        });

        ImageView male = findViewById(R.id.F5);
        ImageView female = findViewById(R.id.O5);
        male_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the other image with resource 0 means that, after any tap, at most one
                // row shows the mark.
                male.setImageResource(R.drawable.Y0);
                female.setImageResource(0);
            }
        });

        female_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                female.setImageResource(R.drawable.Y0);
                male.setImageResource(0);
            }
        });

        LinearLayout btnNext = findViewById(R.id.P5);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The age screen opens only from the interstitial callback, whatever its success
                // flag says. This screen is finished so back from the age screen does not come
                // here.
                AdUtils.showInterstitial(VideoCall_Gender_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean success) {
                        Intent i = new Intent(VideoCall_Gender_Activity.this, VideoCall_Age_Activity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });

    }
}
