/*
 * Counts seconds down in a TextView, fading each number with an animation, then hides the view and
 * notifies a listener. start() queues every tick on a Handler at once, and each tick runs the
 * shared tickRunnable, which shows and decrements remainingSeconds; reset() drops the pending
 * ticks. The no-argument Handler binds to the constructing thread's Looper, so the timer must be
 * created on a thread that has one.
 */
package app.media.util;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CountdownTimer {
    private Animation animation;
    private OnCountdownFinishedListener listener;
    private int remainingSeconds;
    private final Runnable tickRunnable = new Runnable() {
        public void run() {
            if (remainingSeconds > 0) {
                textView.setText(remainingSeconds + "");
                textView.startAnimation(animation);
                remainingSeconds--;
                return;
            }
            textView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onFinished(CountdownTimer.this);
            }
        }
    };
    private Handler handler = new Handler();
    private TextView textView;
    private int totalSeconds;

    public interface OnCountdownFinishedListener {
        void onFinished(CountdownTimer countdownTimer);
    }

    public CountdownTimer(TextView textView, int totalSeconds) {
        this.textView = textView;
        this.totalSeconds = totalSeconds;
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
    }

    public void reset() {
        handler.removeCallbacks(tickRunnable);
        textView.setText("0");
    }

    public Animation getAnimation() {
        return this.animation;
    }

    public int getTotalSeconds() {
        return this.totalSeconds;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        if (animation.getDuration() == 0) {
            this.animation.setDuration(1000);
        }
    }

    public void setListener(OnCountdownFinishedListener listener) {
        this.listener = listener;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void start() {
        // Removing earlier posts first keeps a previous run's ticks from mixing with this one.
        handler.removeCallbacks(tickRunnable);
        textView.setText(totalSeconds + "");
        textView.setVisibility(View.VISIBLE);
        remainingSeconds = totalSeconds;
        // one tick right away, then one per second until the count reaches zero
        handler.post(tickRunnable);
        // For totalSeconds = 3, the posts at 0, 1 and 2 s show 3, 2 and 1, and the post at 3 s
        // finds 0, hides the view and calls the listener. With 0 or less, only the immediate post
        // runs, and it finishes at once.
        for (int i = 1; i <= totalSeconds; i++) {
            handler.postDelayed(tickRunnable, i * 1000);
        }
    }
}
