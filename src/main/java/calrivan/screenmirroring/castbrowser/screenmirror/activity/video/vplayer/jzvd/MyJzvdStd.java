/*
 * Customizes the JzvdStd video player view by supplying its own layout and writing info logs under
 * the tag JZVD. Every override except getLayoutId calls the base implementation first, so
 * playback, state changes, fullscreen switching and gestures stay with the library. The overrides
 * only add a Log.i line after that call, and many add nothing at all.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.video.vplayer.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The player uses this layout in place of the library default. The id checks in onClick
        // and onTouch only match if the layout keeps the library's start and surface_container
        // views.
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
    public void clickStart() {
        super.clickStart();
    }

    @Override
    public void clickFullscreen() {
        super.clickFullscreen();
    }

    @Override
    public void clickBack() {
        super.clickBack();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A click on any other view is handled by the base class alone and logs nothing here.
        if (view.getId() == cn.jzvd.R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Logged after super has applied the new seek bar position; the position itself is not
        // printed.
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The base return value is discarded, so this method reports every touch as not consumed,
        // even though super has already done its gesture work.
        super.onTouch(view, motionEvent);
        if (view.getId() == cn.jzvd.R.id.surface_container) {
            // Only the finger lift is inspected, after super has handled it. The inherited
            // mChangePosition and mChangeVolume flags choose which lines are logged, and both can
            // appear for one lift.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (mChangePosition) {
                    Log.i("JZVD", "Touch screen seek position");
                }
                if (mChangeVolume) {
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
    public void clickSurfaceContainer() {
        super.clickSurfaceContainer();
        Log.i("JZVD", "click blank");
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }
}
