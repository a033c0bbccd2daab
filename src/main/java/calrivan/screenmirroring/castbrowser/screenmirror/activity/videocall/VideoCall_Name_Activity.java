/*
 * Collects the user's name before the video-call flow goes on. onCreate loads the native ad and
 * the native banner into their containers, shows or hides the header from an AppPreferences flag,
 * and wires the back, web and continue controls. Continue needs a non-empty name, then shows an
 * interstitial and, once it closes, opens VideoCall_Gender_Activity and finishes this screen.
 * Back, from the system key or the on-screen arrow, goes through the exit ad first. The entered
 * name is read only for the empty check and is not put in the intent.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdUtils.AdCallback;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class VideoCall_Name_Activity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // finish() runs only from onAdClosed, so the screen stays open until the exit-ad step
        // reports that it has closed.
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
        setContentView(R.layout.b0);

        LinearLayout nativeAdContainer = (LinearLayout)findViewById(R.id.F6);
        TextView nativeAdLabel = (TextView)findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdContainer, "native", nativeAdLabel);

        LinearLayout bannerAdContainer = (LinearLayout)findViewById(R.id.E6);
        LinearLayout bannerAdLabel = (LinearLayout) findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdContainer, "native", bannerAdLabel);

        RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.D9);
        // GONE removes the header from layout when the preference is off.
        if (AppPreferences.isQurekaHeaderShow()) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        ImageView backButton = (ImageView)findViewById(R.id.A5);
        // Looked up as a GifImageView and held as an ImageView, which GifImageView extends, so
        // only ImageView methods are used on it.
        ImageView openBrowserButton = (GifImageView)findViewById(R.id.Z5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen arrow reuses onBackPressed, so it takes the same exit-ad path as
                // the system back key.
                onBackPressed();
            }
        });
        openBrowserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(VideoCall_Name_Activity.this);
            }
        });

        EditText nameEditText = (EditText)findViewById(R.id.h3);
        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only this action hides the keyboard and is consumed; every other action returns
                // false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // A hardware Enter key reports IME_NULL, which has the same value as
                    // IME_ACTION_UNSPECIFIED, so it also lands in this branch.
                    Log.d("nameee", " disable ");
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        ((LinearLayout)findViewById(R.id.P5)).setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {

                String name = nameEditText.getText().toString();

                // Only a zero-length string is rejected; a name made only of spaces passes.
                if (name.isEmpty()) {
                    Toast.makeText(VideoCall_Name_Activity.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                } else {
                    AdUtils.showInterstitial(VideoCall_Name_Activity.this, new AdCallback() {
                        public void onAdClosed(boolean isAdShown) {
                            // Navigation waits for the ad to close, and finish() removes this
                            // screen so back from the gender screen does not return here.
                            Intent intent = new Intent(VideoCall_Name_Activity.this, VideoCall_Gender_Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

            }
        });
    }
}
