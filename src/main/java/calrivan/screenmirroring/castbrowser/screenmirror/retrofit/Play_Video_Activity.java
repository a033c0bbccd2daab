/*
 * Plays one video, taken from the "video_path" intent extra, in two VideoView instances at once,
 * beside a thumbnail chosen by the saved theme number. setupPlayer starts both views and a
 * main-thread Handler loop that reads position and duration from mainVideoView each second to
 * update the time labels and the seek bar. Releasing the seek bar seeks both views to its
 * progress, and play/pause checks mainVideoView alone and applies the same action to both, so the
 * two stay in step only because every command goes to each. Back pauses both and finishes after
 * the exit ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.retrofit;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdUtils.AdCallback;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Play_Video_Activity extends BaseActivity {
    /**
     * Not assigned in this class; videoPath holds the path that is played.
     */
    public String backupPath;
    /**
     * Milliseconds held as doubles, copied from mainVideoView's int results and refreshed by the
     * runnable each second.
     */
    public double currentPosition;
    public TextView currentTimeText;
    public ImageView playPauseButton;
    public SeekBar progressBar;
    public VideoView secondVideoView;
    public ImageView thumbnailView;
    /**
     * Ten drawable ids in fixed order; getThemeNumber indexes it, so the theme number must be 0 to
     * 9 or get throws IndexOutOfBoundsException.
     */
    public ArrayList<Integer> thumbnailIds = new ArrayList<>();
    public double totalDuration;
    public TextView totalTimeText;
    public VideoView mainVideoView;
    public String videoPath;

    private void fillThumbnailIds() {
        this.thumbnailIds.add(Integer.valueOf(R.drawable.b4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.d4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.h4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.j4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.l4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.n4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.p4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.r4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.t4));
        this.thumbnailIds.add(Integer.valueOf(R.drawable.e4));
    }

    private void setupPlayer() {
        // A missing extra yields null here, which is passed unchanged to both setVideoPath calls.
        this.videoPath = getIntent().getStringExtra("video_path");
        this.secondVideoView.setVideoPath(this.videoPath);
        this.secondVideoView.start();

        this.mainVideoView.setVideoPath(this.videoPath);
        this.mainVideoView.start();

        // Read right after start(), so these first values may come before playback is prepared;
        // the runnable replaces them from its first tick.
        this.currentPosition = this.mainVideoView.getCurrentPosition();
        Log.d("total duration", "init: " + this.currentPosition);
        this.totalDuration = this.mainVideoView.getDuration();
        Log.d("total duration", "init: " + this.totalDuration);
        this.currentTimeText.setText(formatTime((long) this.currentPosition));

        this.totalTimeText.setText(formatTime((long) this.totalDuration));
        final Handler handler = new Handler();
        // Refreshes the time labels and seek bar once per second
        final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    currentPosition = mainVideoView.getCurrentPosition();
                    currentTimeText.setText(formatTime((long) currentPosition));
                    totalDuration = mainVideoView.getDuration();
                    totalTimeText.setText(formatTime((long) totalDuration));
                    // Progress and max are both in milliseconds, so the thumb position can be
                    // passed straight to seekTo.
                    progressBar.setProgress((int) currentPosition);
                    progressBar.setMax((int) totalDuration);
                    // Rescheduling happens only on success and while the screen is alive; an
                    // IllegalStateException from the player stops the refresh loop for good.
                    if (!isDestroyed()) {
                        handler.postDelayed(this, 1000);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        };
        // The handler is bound to the main looper, so UI updates run on the main thread; the
        // callback stops posting itself once the activity is destroyed.
        handler.postDelayed(runnable, 1000);
        // Only logs the last sampled position; onCreate sets another listener right after
        // setupPlayer returns, and the SeekBar keeps that later one.
        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("current_position", "onStopTrackingTouch: " + currentPosition);
            }
        });
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss from one hour on
    public String formatTime(long timestamp) {
        // Example: 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 5 s, so "01:02:05"; 125,000 ms
        // gives "02:05". A duration of -1 gives "00:00", since Java division truncates toward
        // zero.
        int millis = (int) timestamp;
        int hours = millis / 3600000;
        int minutes = millis / 60000 % 60;
        int seconds = millis % 60000 / 1000;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onBackPressed() {
        // Pausing both views before the ad stops playback behind the exit ad; finish() comes only
        // from onAdClosed.
        this.secondVideoView.pause();
        this.mainVideoView.pause();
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
        setContentView(R.layout.O);
        fillThumbnailIds();

        LinearLayout nativeAdContainer = (LinearLayout)findViewById(R.id.F6);
        TextView nativeAdLabel = (TextView)findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdContainer, "native", nativeAdLabel);

        this.thumbnailView = (ImageView) findViewById(R.id.C1);
        this.currentTimeText = (TextView) findViewById(R.id.Ka);
        this.totalTimeText = (TextView) findViewById(R.id.m3);
        this.mainVideoView = (VideoView) findViewById(R.id.zc);
        this.secondVideoView = (VideoView) findViewById(R.id.Gc);
        this.progressBar = (SeekBar) findViewById(R.id.fa);
        this.playPauseButton = (ImageView) findViewById(R.id.R8);
        // Needs fillThumbnailIds to have run first; setupPlayer likewise relies on the views found
        // just above.
        this.thumbnailView.setImageResource(this.thumbnailIds.get(AppPreferences.getThemeNumber()));
        setupPlayer();
        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Both views seek to the same millisecond, read from a seek bar whose range the
                // refresh loop sets from the duration.
                secondVideoView.seekTo(seekBar.getProgress());
                mainVideoView.seekTo(seekBar.getProgress());
            }
        });
        this.playPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageView imageView;
                int i;
                // Only mainVideoView's state decides the action; secondVideoView follows it, and
                // the button icon is swapped to match the new state.
                if (mainVideoView.isPlaying()) {
                    mainVideoView.pause();
                    secondVideoView.pause();
                    imageView = playPauseButton;
                    i = R.drawable.n1;
                } else {
                    mainVideoView.start();
                    secondVideoView.start();
                    imageView = playPauseButton;
                    i = R.drawable.m1;
                }
                imageView.setImageResource(i);
            }
        });

    }
}
