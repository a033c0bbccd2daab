/*
 * Covers the pro screens. The pro menu opens the theme list, the image gallery (the same folder
 * screen that the video player uses, with an "Image Gallery" label) and the guide hub. The hub
 * passes a type extra that GuideActivity uses to choose its title and panel. A chosen theme is
 * saved as a number that the themed player reads for its frame: both of its video views play the
 * same path, play/pause swaps the icon, and a seek moves both views. After the player is
 * destroyed, nothing keeps writing its time text.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.media.util.AppPreferences;
import app.media.util.MediaUtils;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.Activity_Video_Folder;
import calrivan.screenmirroring.castbrowser.screenmirror.retrofit.Play_Video_Activity;

@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {

    /**
     * Builds the screen with one string extra in its starting intent so that onCreate can read it.
     */
    private static <T extends Activity> T start(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theProMenuOpensThemesGalleryAndGuides() {
        Pro_Detial_Activity menu = Robolectric.buildActivity(Pro_Detial_Activity.class).setup().get();
        assertEquals(Pro_Theme.class.getName(), Screens.tap(menu, R.id.feature4Button).getComponent().getClassName());
        Intent gallery = Screens.tap(menu, R.id.galleryButton);
        assertEquals(Activity_Video_Folder.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Image Gallery", gallery.getStringExtra("video_player"));
        assertEquals(Pro_Guide_Main.class.getName(), Screens.tap(menu, R.id.feature9Button).getComponent().getClassName());

        Pro_Guide_Main guides = Robolectric.buildActivity(Pro_Guide_Main.class).setup().get();
        assertEquals("dlp", Screens.tap(guides, R.id.dlpButton).getStringExtra("type"));
        assertEquals("difference", Screens.tap(guides, R.id.differenceButton).getStringExtra("type"));
    }

    @Test
    public void theGuideShowsThePanelOfItsType() {
        // The "dlp" type gives the DLP title and shows only the DLP panel; "difference" gives the
        // Difference title and its own panel.
        GuideActivity dlp = start(GuideActivity.class, "type", "dlp");
        assertEquals("DLP Guide", dlp.titleText.getText().toString());
        assertEquals(View.VISIBLE, dlp.dlpGuideLayout.getVisibility());
        assertEquals(View.GONE, dlp.lcdGuideLayout.getVisibility());
        GuideActivity other = start(GuideActivity.class, "type", "difference");
        assertEquals("Difference Guide", other.titleText.getText().toString());
        assertEquals(View.VISIBLE, other.differenceGuideLayout.getVisibility());
    }

    @Test
    public void aChosenThemeFramesTheThemedPlayer() {
        Pro_Theme themes = Robolectric.buildActivity(Pro_Theme.class).setup().get();
        Intent choose = Screens.tap(themes, R.id.themeThreeButton);
        assertEquals(Theme_Choose_Activity.class.getName(), choose.getComponent().getClassName());
        // The theme list passes the position as the word "three", which the apply button later
        // saves as the number 3.
        assertEquals("three", choose.getStringExtra("theme_position"));

        Robolectric.buildActivity(First_Activity.class).setup();
        Theme_Choose_Activity preview = start(Theme_Choose_Activity.class, "theme_position", "three");
        // Theme "three" previews with drawable k4.
        assertEquals(R.drawable.k4, shadowOf(preview.themePreview.getBackground()).getCreatedFromResId());
        preview.applyButton.performClick();
        assertEquals(3, AppPreferences.getThemeNumber().intValue());
        assertTrue(preview.isFinishing());

        ActivityController<Play_Video_Activity> playing = Robolectric.buildActivity(Play_Video_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Play_Video_Activity.class).putExtra("video_path", "/sdcard/Movies/m.mp4")).setup();
        Play_Video_Activity player = playing.get();
        // With theme 3 saved, the player shows j4 as its frame.
        assertEquals(R.drawable.j4, shadowOf(player.thumbnailView.getDrawable()).getCreatedFromResId());
        assertEquals("/sdcard/Movies/m.mp4", shadowOf(player.mainVideoView).getVideoPath());
        assertEquals("/sdcard/Movies/m.mp4", shadowOf(player.secondVideoView).getVideoPath());
        // The first click is expected to show n1 and the second m1, so each click swaps the icon.
        player.playPauseButton.performClick();
        assertEquals(R.drawable.n1, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        player.playPauseButton.performClick();
        assertEquals(R.drawable.m1, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());

        SeekBar bar = player.progressBar;
        // A width of zero would mean no layout had run, and the touch would land at the bar's
        // start and leave the progress at 0.
        assertTrue(bar.getWidth() > 0);
        // A touch at the middle of the bar moves it to a progress above zero.
        float x = bar.getWidth() / 2f;
        // A press and a release at the same x make the SeekBar jump to that point and report the
        // change.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        assertTrue(bar.getProgress() > 0);
        // Both views are expected to sit exactly at the bar's progress, so the bar's value is used
        // directly as the playback position.
        assertEquals(bar.getProgress(), player.mainVideoView.getCurrentPosition());
        assertEquals(bar.getProgress(), player.secondVideoView.getCurrentPosition());
        // themeBackgrounds is a shared static, and clearing it stops this test's state from
        // reaching later tests.
        MediaUtils.themeBackgrounds.clear();

        // The player is taken down fully, and then the clock runs for a second so that work
        // already posted can finish.
        playing.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The text is blanked after destroy, and two more seconds on the clock must leave it
        // blank, showing that no timer still updates it.
        player.currentTimeText.setText("");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", player.currentTimeText.getText().toString());
    }
}
