package calrivan.screenmirroring.castbrowser.screenmirror.activity.video.vplayer.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import mirror.cast.app.core.ui.video.player.widget.VideoPlayerStd;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * Player widget that keeps the base player behaviour and adds "JZVD" log lines at a few lifecycle
 * and touch points.
 */
public class MyJzvdStd extends VideoPlayerStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout this player inflates in place of the base layout.
        return R.layout.V0;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("JZVD", "startVideo");
    }

    @Override
    public void autoFullscreen(float x) {
        super.autoFullscreen(x);
        Log.i("JZVD", "auto Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    public void onClickStart() {
        super.onClickStart();
    }

    @Override
    public void onClickPause() {
        super.onClickPause();
    }

    @Override
    public void onClickSeek() {
        super.onClickSeek();
    }

    @Override
    public void onClickFullscreen() {
        super.onClickFullscreen();
    }

    @Override
    public void onClickBack() {
        super.onClickBack();
    }

    @Override
    public void onClickVolume() {
        super.onClickVolume();
    }

    @Override
    public void onClickMute() {
        super.onClickMute();
    }

    /**
     * The base handler runs first, so the log line only records the click and never changes how it
     * is handled.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.Ga) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    /**
     * Always returns false, whatever the base handler returned, so the touch is reported as not
     * consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        super.onTouch(view, motionEvent);
        // The logs fire only on ACTION_UP over this view, after the base handler has set the
        // position and volume flags for the gesture.
        if (view.getId() == R.id.Sa) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (changePosition) {
                    Log.i("JZVD", "Touch screen seek position");
                }
                if (changeVolume) {
                    Log.i("JZVD", "Touch screen change volume");
                }
            }
        }
        return false;
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        Log.i("JZVD", "goto Fullscreen");
    }

    @Override
    public void onClickBlank() {
        super.onClickBlank();
        Log.i("JZVD", "click blank");
    }

    @Override
    public void quitFullscreen() {
        super.quitFullscreen();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
    }

    @Override
    public void onProgress(int what, int extra) {
        super.onProgress(what, extra);
    }

    @Override
    public void onBufferingUpdate(int what, int extra) {
        super.onBufferingUpdate(what, extra);
    }

    @Override
    public void onAutoComplete() {
        super.onAutoComplete();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void onError() {
        super.onError();
    }
}
