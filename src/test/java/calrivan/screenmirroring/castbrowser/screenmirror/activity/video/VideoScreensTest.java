/*
 * Drives the video browsing screens under Robolectric against a fake media store holding three
 * clips: two share the Camera bucket and one is in Movies. Each test builds an activity, waits for
 * its list to load through loadedList, then taps rows. It checks the intent each tap started and
 * the static selections kept in MediaUtils (currentFolder, currentVideo, playerMode). That state
 * is static, so tests set it themselves before opening a screen that reads it. The player test
 * also registers the clip with the fake media player so the video view can reach its prepared,
 * paused and playing states.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.media.data.model.VideoItem;
import app.media.util.MediaUtils;
import cn.jzvd.Jzvd;
import calrivan.screenmirroring.castbrowser.screenmirror.FakeMediaStore;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Video_Player_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.player.VideoPlayerActivity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.vplayer.jzvd.MyJzvdStd;
import calrivan.screenmirroring.castbrowser.screenmirror.retrofit.Play_Video_Activity;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    @Before
    public void setUp() {
        // FakeMediaStore keeps its rows in a static list, so it is cleared before each test;
        // otherwise the three rows below would pile up and the counts asserted later (2 folders, 3
        // videos) would grow.
        FakeMediaStore.rows.clear();
        // Registering under MediaStore.AUTHORITY sends the screens' media queries to the fake
        // provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Row order a, m, b with ids 1 to 3 matters: the device list test expects m.mp4 at
        // position 1, and the Camera folder keeps a before b.
        video("/sdcard/DCIM/Camera/a.mp4", "Camera", 7, 1);
        video("/sdcard/Movies/m.mp4", "Movies", 9, 2);
        video("/sdcard/DCIM/Camera/b.mp4", "Camera", 7, 3);
    }

    /**
     * Adds one row as alternating column and value pairs; every row gets the same duration and
     * date added and a title of "clip" plus the id, so only path, folder, bucket and id differ.
     */
    private static void video(String path, String folder, int bucketId, int id) {
        FakeMediaStore.add(MediaStore.Video.Media.DATA, path, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder,
                MediaStore.Video.Media.BUCKET_ID, bucketId, MediaStore.Video.Media._ID, id,
                MediaStore.Video.Media.TITLE, "clip" + id, MediaStore.Video.Media.DURATION, 1000,
                MediaStore.Video.Media.DATE_ADDED, 1700000000);
    }

    /** Runs the main looper until the background load has filled the list. */
    private static RecyclerView loadedList(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        Screens.runUntil(list::getAdapter);
        // runUntil returns once the adapter is set; this extra idle drains the layout pass so view
        // holders exist for findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Clicks the row, drains the main looper so the click handler runs, and returns the intent it
     * started, or null if none; getNextStartedActivity removes what it returns, so each tap reads
     * only its own start.
     */
    private static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void foldersGroupTheVideosAndOpenTheTappedFolder() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Activity_Video_Folder.class)
                .putExtra("video_player", "Video Player");
        Activity_Video_Folder screen = Robolectric.buildActivity(Activity_Video_Folder.class, start).setup().get();
        // The title extra passed in the intent is what the screen shows as its title.
        assertEquals("Video Player", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        RecyclerView list = loadedList(screen, R.id.folder_recycler);
        // Three videos in two buckets give two folders; position 0 is Camera, holding a.mp4 and
        // b.mp4, hence the count of 2.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folder_count);
        assertEquals("2", count.getText().toString());

        Intent next = tap(screen, list, 0);
        assertEquals(Activity_Video_List.class.getName(), next.getComponent().getClassName());
        assertEquals("Camera", next.getStringExtra("folderPath"));
        // The tap also stores the folder in the static MediaUtils.currentFolder, with its videos
        // in store order, so b.mp4 is second.
        assertEquals(2, MediaUtils.currentFolder.getVideos().size());
        assertEquals("/sdcard/DCIM/Camera/b.mp4", MediaUtils.currentFolder.getVideos().get(1).getPath());
        // Fails if the load or the tap left any cursor open.
        assertTrue(FakeMediaStore.allCursorsClosed());
    }

    @Test
    public void theListOpensTheThemedPlayerInProModeAndThePlayerOtherwise() throws Exception {
        // Index 1 is the Movies folder, since position 0 is Camera as the folder test shows;
        // Activity_Video_List works from this static folder.
        MediaUtils.currentFolder = MediaUtils.groupVideosByFolder(Robolectric.buildActivity(Activity.class).get()).get(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Activity_Video_List.class)
                .putExtra("folderPath", "Movies");
        Activity_Video_List screen = Robolectric.buildActivity(Activity_Video_List.class, start).setup().get();
        RecyclerView list = loadedList(screen, R.id.video_recycler);

        // playerMode is read when the row is tapped, so changing it between two taps on the same
        // row switches the screen that opens.
        MediaUtils.playerMode = 1;
        Intent themed = tap(screen, list, 0);
        assertEquals(Play_Video_Activity.class.getName(), themed.getComponent().getClassName());
        assertEquals("/sdcard/Movies/m.mp4", themed.getStringExtra("video_path"));

        MediaUtils.playerMode = 2;
        Intent player = tap(screen, list, 0);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // In this mode the tap stores the tapped item itself in currentVideo, which is checked by
        // identity, not by equality.
        VideoItem chosen = MediaUtils.currentVideo;
        assertSame(MediaUtils.currentFolder.getVideos().get(0), chosen);
    }

    @Test
    public void thePlayerPlaysTheChosenVideoAndStopsOnBack() throws Exception {
        // Index 1 of the store order a, m, b is m.mp4, and the player takes its source from
        // currentVideo when it starts.
        MediaUtils.currentVideo = MediaUtils.queryVideos(Robolectric.buildActivity(Activity.class).get()).get(1);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        // The stored path reaches the player as a file URL.
        assertEquals("file:///sdcard/Movies/m.mp4", player.player.jzDataSource.getCurrentUrl());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // ShadowMediaPlayer only prepares sources it has media info for; this registers the clip
        // with a duration of 100000 ms and no preparation delay, so prepare can finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///sdcard/Movies/m.mp4"), new ShadowMediaPlayer.MediaInfo(100000, 0));
        ActivityController<VideoPlayerActivity> again = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
        MyJzvdStd video = again.get().player;
        // Robolectric makes no real surface, so the test hands the media interface one itself so
        // that it opens and prepares the clip.
        video.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(false), 100, 100);
        // The lambda returns null until the player reports STATE_PREPARED, which keeps runUntil
        // looping.
        Screens.runUntil(() -> video.state == Jzvd.STATE_PREPARED ? video : null);
        // Pausing the activity pauses playback and resuming it plays again, as the next two
        // asserts check.
        again.pause();
        assertEquals(Jzvd.STATE_PAUSE, video.state);
        again.resume();
        assertEquals(Jzvd.STATE_PLAYING, video.state);
        // Tearing the activity down fully must clear the static CURRENT_JZVD, so no player
        // outlives the screen.
        again.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void theDeviceVideoListOpensTheTappedVideoInTheThemedPlayer() throws Exception {
        Video_Player_Activity screen = Robolectric.buildActivity(Video_Player_Activity.class).setup().get();
        RecyclerView list = loadedList(screen, R.id.J9);
        // All three videos show here without folder grouping, and loading them leaves no cursor
        // open.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(FakeMediaStore.allCursorsClosed());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Both events share this down time so the list reads them as one gesture, landing 5 px
        // inside the second row's top-left corner.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down, action, second.getLeft() + 5, second.getTop() + 5, 0);
            // Dispatching through the RecyclerView runs its own touch handling, which calling
            // performClick on the row would skip.
            list.dispatchTouchEvent(event);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Play_Video_Activity.class.getName(), next.getComponent().getClassName());
        // Position 1 holds m.mp4, so this list keeps the store's row order.
        assertEquals("/sdcard/Movies/m.mp4", next.getStringExtra("video_path"));
    }
}
