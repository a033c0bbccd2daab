/*
 * Home menu that shows or hides feature tiles from AppPreferences flags and then wires each tile
 * to a screen. onCreate looks up the views and applies the flags before any listener is attached.
 * Every tile tap first shows an interstitial ad. The navigation (Connect_Screen or
 * MediaUtils.openScreen with a screen number) runs only inside that ad's onAdClosed callback. Two
 * tiles also write the static MediaUtils.playerMode before the ad. That value is shared with
 * whatever screen opens next. Back shows an exit ad and finishes when it closes.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.ClickableViewPager;
import app.media.util.ImageFragment;
import app.media.util.MediaUtils;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.vcont.Connect_Screen;

public class MainActivity extends BaseActivity {

    public RelativeLayout connectLayout;

    public ImageView feature19Button;

    public LinearLayout castingLayout;

    public TextView statusText;

    public ClickableViewPager appState;

    private List<ImageFragment> itemList = new ArrayList<ImageFragment>();
    public LinearLayout reservedLayoutF,reservedLayoutD,reservedLayoutE,reservedLayoutG;

    public LinearLayout feature8Layout, feature12Layout, feature16Layout, videoPlayerLayout;
    public RelativeLayout extraLayout;



    /**
     * The activity is finished only from the exit-ad callback, so it stays on screen while the ad
     * shows.
     */
    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(MainActivity.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean fromButton) {
               finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);


        connectLayout = findViewById(R.id.connectLayout);
        feature19Button = findViewById(R.id.feature19Button);
        castingLayout = findViewById(R.id.castingLayout);
        statusText = findViewById(R.id.statusText);

        // The connect tile is shown only when the VPN preference is true; otherwise it is removed
        // from layout with GONE.
        if (AppPreferences.isVpnShow()){
            connectLayout.setVisibility(View.VISIBLE);
        } else {
            connectLayout.setVisibility(View.GONE);
        }

        feature8Layout = findViewById(R.id.feature8Layout);
        feature12Layout = findViewById(R.id.feature12Layout);
        feature16Layout = findViewById(R.id.feature16Layout);
        videoPlayerLayout = findViewById(R.id.videoPlayerLayout);

        // This check has no else branch, and it hides the casting area only for the exact string
        // "false". Any other value, such as "False" or "yes", leaves the visibility set in the
        // layout XML.
        if (AppPreferences.getCastingShow().equals("false")){
            castingLayout.setVisibility(View.GONE);
        }
        // The gallery and video player flags are booleans, so each tile is either VISIBLE or GONE.
        if (AppPreferences.getGalleryShow()){
            feature16Layout.setVisibility(View.VISIBLE);
        } else {
            feature16Layout.setVisibility(View.GONE);
        }

        if (AppPreferences.getVideoPlayerShow()){
            videoPlayerLayout.setVisibility(View.VISIBLE);
        } else {
            videoPlayerLayout.setVisibility(View.GONE);
        }
        // The pro and video-call flags are strings compared to exactly "true". Any other value,
        // including "TRUE", hides the tile.
        if (AppPreferences.getProShow().equals("true")){
            feature8Layout.setVisibility(View.VISIBLE);
        } else {
            feature8Layout.setVisibility(View.GONE);
        }

        if (AppPreferences.getVideoCallShow().equals("true")){
            feature12Layout.setVisibility(View.VISIBLE);
        } else {
            feature12Layout.setVisibility(View.GONE);
        }




        connectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connect_Screen is started only after the interstitial reports closed, so a tap
                // does nothing visible until then.
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {

                        Intent serviceIntent = new Intent(MainActivity.this, Connect_Screen.class);
                        startActivity(serviceIntent);

                    }
                });


            }
        });

        // The back arrow is a local variable because nothing else in the class refers to it again.
        ImageView backButton = findViewById(R.id.backArrowButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The ads load after the tile visibilities are set; they depend only on their own
        // containers in the layout.
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer), "native",findViewById(R.id.nativeAdText));

        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.nativeBannerContainer), "native", (LinearLayout)findViewById(R.id.nativeBannerLayout));

        feature8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playerMode is static and is set before the ad, so it is already in place when
                // openScreen(8) runs. The last tap wins: tapping the video player (mode 2) and
                // then this tile leaves the mode at 1.
                MediaUtils.playerMode = 1;
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(8, MainActivity.this,  "");

                    }
                });

            }
        });



        feature12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile leaves MediaUtils.playerMode alone, so screen 12 sees whatever an
                // earlier tap stored.
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(12, MainActivity.this, "");

                    }
                });

            }
        });

        feature16Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(16, MainActivity.this,  "");
                    }
                });

            }
        });

        videoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode here is 2, and openScreen gets "Video Player" as its third argument,
                // unlike the tiles that pass an empty string.
                MediaUtils.playerMode =2;
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(17, MainActivity.this, "Video Player");
                    }
                });


            }
        });



        feature19Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The header button follows the same ad-then-open pattern as the tiles, with
                // screen 19.
                AdUtils.showInterstitial(MainActivity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean fromButton) {
                        MediaUtils.openScreen(19, MainActivity.this, "");

                    }
                });
            }
        });



    }


}
