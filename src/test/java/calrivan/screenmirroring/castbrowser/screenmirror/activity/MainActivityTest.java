/*
 * Checks that MainActivity shows or hides its tiles from the feature flags stored in preferences,
 * and that the pro tile and the video player tile each set the static MediaUtils.playerMode before
 * they open their screens.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.util.AppPreferences;
import app.media.util.MediaUtils;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.Activity_Video_Folder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesFollowTheServerFlagsAndSetThePlayerMode() {
        // Some flags are stored as booleans and some as the strings "true" and "false"; the test
        // sets each in the form its setter takes.
        AppPreferences.setVpnShow(false);
        AppPreferences.setProShow("true");
        AppPreferences.setVideoCallShow("false");
        AppPreferences.setGalleryShow(true);
        AppPreferences.setVideoPlayerShow(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.connectLayout.getVisibility());
        assertEquals(View.GONE, main.feature12Layout.getVisibility());
        assertEquals(View.VISIBLE, main.feature8Layout.getVisibility());
        assertEquals(View.VISIBLE, main.feature16Layout.getVisibility());

        // The pro tile, visible here because ProShow is "true", opens the pro menu and sets
        // playerMode to 1.
        Intent pro = Screens.tap(main, R.id.feature8Layout);
        assertEquals(Pro_Detial_Activity.class.getName(), pro.getComponent().getClassName());
        assertEquals(1, MediaUtils.playerMode.intValue());

        Intent player = Screens.tap(main, R.id.videoPlayerLayout);
        assertEquals(Activity_Video_Folder.class.getName(), player.getComponent().getClassName());
        // The folder screen receives its label through the "video_player" extra; the gallery path
        // in ProScreensTest sends "Image Gallery" to the same screen.
        assertEquals("Video Player", player.getStringExtra("video_player"));
        // playerMode is a shared static, so the second tap overwrites the 1 from the pro tile with
        // 2.
        assertEquals(2, MediaUtils.playerMode.intValue());
    }
}
