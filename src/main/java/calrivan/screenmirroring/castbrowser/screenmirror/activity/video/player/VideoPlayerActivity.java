/*
 * Plays the video stored in MediaUtils.currentVideo in a MyJzvdStd view and starts playback as
 * soon as onCreate runs. The lifecycle callbacks keep the Jzvd player in step: onPause pauses it,
 * onResume resumes it and onDestroy releases all videos. Back first undoes landscape; otherwise it
 * releases playback and finishes after the exit ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.video.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.base.BaseActivity;
import app.media.data.model.VideoItem;
import app.media.util.MediaUtils;
import cn.jzvd.Jzvd;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.vplayer.jzvd.MyJzvdStd;

public class VideoPlayerActivity extends BaseActivity {

    public MyJzvdStd player;
    public ImageView backButton;

    /**
     * Read once in onCreate from MediaUtils.currentVideo, which the list screen sets before
     * starting this activity.
     */
    private VideoItem video;

    @Override
    public void onBackPressed() {
        // From landscape, back only switches to portrait and the video plays on; a second back
        // pauses and releases playback, shows the ad and then finishes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Jzvd.goOnPlayOnPause();
            Jzvd.releaseAllVideos();
            AdUtils.showExitAd(this, new AdUtils.AdCallback() {
                @Override
                public void onAdClosed(boolean adShown) {
                    VideoPlayerActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        video = MediaUtils.currentVideo;

        player = (MyJzvdStd) findViewById(R.id.video_player);
        backButton = (ImageView) findViewById(R.id.player_back_button);

        player.setUp("file://" + video.getPath(), "");
        player.startVideo();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button pauses and releases playback itself before passing control to
                // onBackPressed.
                Jzvd.goOnPlayOnPause();
                Jzvd.releaseAllVideos();
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
