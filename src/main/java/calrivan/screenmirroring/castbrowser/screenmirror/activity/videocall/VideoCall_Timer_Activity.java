/*
 * Runs a five-second countdown before opening VideoCall. A tap on the start control makes the
 * countdown text visible, builds a CountdownTimer bound to it, starts its scale-and-fade animation
 * and starts an android CountDownTimer of 5000 ms. When that timer finishes, the countdown is torn
 * down, "0" is shown, and an interstitial is followed by VideoCall and finish(). The
 * countDownTimer field is the shared running flag: non-null while a countdown runs and cleared by
 * cancelCountdown. Back and onPause both cancel it, so leaving the screen abandons the countdown
 * and a new tap is needed.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdUtils.AdCallback;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.CountdownTimer;
import app.media.util.CountdownTimer.OnCountdownFinishedListener;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class VideoCall_Timer_Activity extends BaseActivity implements OnCountdownFinishedListener {
    /**
     * Rebuilt on every start, so each countdown gets a fresh object bound to countdownText.
     */
    private CountdownTimer countdownView;
    public CountDownTimer countDownTimer;
    public TextView countdownText;

    /**
     * A no-op when countDownTimer is null, so back, onPause and onFinish can each call it in any
     * order; nulling the field lets the start control begin a new run.
     */
    private void cancelCountdown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
            this.countdownView.reset();
        }
    }

    @Override
    public void onFinished(CountdownTimer countdownTimer) {
    }

    private void createCountdownView() {
        // Binds the countdown to countdownText, which must already be found in onCreate before any
        // tap.
        this.countdownView = new CountdownTimer(this.countdownText, 5);
        this.countdownView.setListener(this);
    }

    private void playStartAnimation() {
        // Shrinks to nothing around the view's own midpoint.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // Scale and fade play together because the set is built with shareInterpolator false and
        // both parts are added before start().
        this.countdownView.setAnimation(animationSet);
        this.countdownView.setTotalSeconds(5);
        this.countdownView.start();
    }

    private void startCountdown(int second) {
        playStartAnimation();
        // 5000 ms total with 1000 ms ticks; onTick does nothing, and the visible digits come from
        // countdownView, which is set to the same 5 seconds.
        this.countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Clears countDownTimer and resets countdownView, then shows a fixed "0" in the
                // text the reset left behind.
                VideoCall_Timer_Activity.stopCountdown(VideoCall_Timer_Activity.this);
                countdownText.setText("0");
                countdownText.setVisibility(View.VISIBLE);
                AdUtils.showInterstitial(VideoCall_Timer_Activity.this, new AdCallback() {
                    @Override
                    public void onAdClosed( boolean isAdShown) {
                        Intent intent = new Intent(VideoCall_Timer_Activity.this, VideoCall.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Cancelling first keeps onFinish from firing and opening the interstitial while the exit
        // ad is showing.
        cancelCountdown();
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
        setContentView(R.layout.d0);

        LinearLayout nativeAdContainer = (LinearLayout)findViewById(R.id.F6);
        TextView nativeAdLabel = (TextView)findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdContainer, "native", nativeAdLabel);

        LinearLayout bannerAdContainer = (LinearLayout)findViewById(R.id.E6);
        LinearLayout bannerAdLabel = (LinearLayout) findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdContainer, "native", bannerAdLabel);

        RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.D9);
        if (AppPreferences.isQurekaHeaderShow()) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        ImageView backButton = (ImageView)findViewById(R.id.A5);
        ImageView openWebButton = (GifImageView) findViewById(R.id.Z5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        openWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(VideoCall_Timer_Activity.this);
            }
        });
        // Assigned before the start click can run, since that click, onPause and the finish
        // callback all use it.
        this.countdownText = (TextView)findViewById(R.id.lc);
        ((LinearLayout)findViewById(R.id.P5)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only start when no countdown is already running
                if (countDownTimer == null) {
                    countdownText.setVisibility(View.VISIBLE);
                    VideoCall_Timer_Activity.initCountdownView(VideoCall_Timer_Activity.this);
                    VideoCall_Timer_Activity.startCountdownFrom(VideoCall_Timer_Activity.this, 5);
                }
            }
        });
    }

    public void onPause() {
        // Hides the countdown and cancels any run, so after resume the screen waits for a new tap
        // instead of continuing.
        this.countdownText.setVisibility(View.GONE);
        cancelCountdown();
        super.onPause();
    }

    /**
     * Static wrappers that forward to the private methods of the given activity; the click and
     * finish callbacks call through them.
     */
    public static void initCountdownView(VideoCall_Timer_Activity activity) {
        activity.createCountdownView();
    }

    public static void startCountdownFrom(VideoCall_Timer_Activity activity, int startTime) {
        activity.startCountdown(startTime);
    }

    public static void stopCountdown(VideoCall_Timer_Activity activity) {
        activity.cancelCountdown();
    }
}
