/*
 * Walks the video call screens in order: name, gender, age, countdown timer, the call itself and
 * the reconnect screen, checking at each step which screen a click starts. Timed steps are driven
 * by advancing the main looper's clock with idle. The call's live status and clip host are read
 * from AppPreferences, which each call test sets before building VideoCall. The camera preview
 * gets no real surface, so tests fire the SurfaceView's callbacks by hand to open and release the
 * camera.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Set;

import app.media.util.AppPreferences;
import app.media.util.MediaUtils;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFlowTest {

    /**
     * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives the class name of the next started activity, which tests compare to null when nothing
     * should have started; each call consumes that intent.
     */
    private static String next(Activity activity) {
        return Screens.name(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNameIsRequiredBeforeTheGenderScreen() {
        VideoCall_Name_Activity name = Robolectric.buildActivity(VideoCall_Name_Activity.class).setup().get();
        // With the name field still empty, the continue button only shows a toast.
        name.findViewById(R.id.P5).performClick();
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertNull(next(name));

        ((EditText) name.findViewById(R.id.h3)).setText("Sam");
        name.findViewById(R.id.P5).performClick();
        assertEquals(VideoCall_Gender_Activity.class.getName(), next(name));
        assertTrue(name.isFinishing());
    }

    @Test
    public void genderMarksOneChoiceAndAgeTracksTheCentreOfTheWheel() {
        VideoCall_Gender_Activity gender = Robolectric.buildActivity(VideoCall_Gender_Activity.class).setup().get();
        ImageView male = gender.findViewById(R.id.F5);
        ImageView female = gender.findViewById(R.id.O5);
        gender.findViewById(R.id.z9).performClick();
        // Tapping one choice sets its check drawable and clears the other's, so only one is marked
        // at a time.
        assertNotNull(male.getDrawable());
        gender.findViewById(R.id.B9).performClick();
        assertNull(male.getDrawable());
        assertNotNull(female.getDrawable());
        gender.findViewById(R.id.P5).performClick();
        assertEquals(VideoCall_Age_Activity.class.getName(), next(gender));

        VideoCall_Age_Activity age = Robolectric.buildActivity(VideoCall_Age_Activity.class).setup().get();
        // Runs tasks already queued after setup so the wheel's layout is done before it is
        // scrolled.
        idle(0);
        RecyclerView wheel = age.findViewById(R.id.i9);
        assertEquals(88, wheel.getAdapter().getItemCount());
        wheel.scrollBy(500, 0);
        idle(0);
        int first = age.pickerLayoutManager.findFirstVisibleItemPosition();
        int last = age.pickerLayoutManager.findLastVisibleItemPosition();
        assertTrue(first > 0);
        // The stored age position is the middle of the visible range, (last - first) / 2 + first;
        // for example first 3 and last 9 give 6, and first > 0 shows the scroll really moved the
        // wheel.
        assertEquals((last - first) / 2 + first, MediaUtils.selectedAgePosition.intValue());
        age.findViewById(R.id.G5).performClick();
        assertEquals(VideoCall_Timer_Activity.class.getName(), next(age));
    }

    @Test
    public void theTimerCountsFiveSecondsThenStartsTheCall() {
        // the fading digits' frames would otherwise run the clock ahead inside one idle
        ShadowChoreographer.setPaused(true);
        ActivityController<VideoCall_Timer_Activity> controller = Robolectric.buildActivity(VideoCall_Timer_Activity.class).setup();
        VideoCall_Timer_Activity timer = controller.get();
        // P5 starts the countdown, and the idle(0) after it lets the digits become visible.
        timer.findViewById(R.id.P5).performClick();
        idle(0);
        assertEquals(View.VISIBLE, timer.countdownText.getVisibility());
        // Nothing has started 4000 ms in, while VideoCall has started by 5500 ms, so the countdown
        // ends between the two checks.
        idle(4000);
        assertNull(next(timer));
        idle(1500);
        assertEquals(VideoCall.class.getName(), next(timer));

        ActivityController<VideoCall_Timer_Activity> left = Robolectric.buildActivity(VideoCall_Timer_Activity.class).setup();
        left.get().findViewById(R.id.P5).performClick();
        // Pausing before the countdown ends cancels it: even after 6000 ms nothing starts and the
        // digits are hidden.
        left.pause();
        idle(6000);
        assertNull(next(left.get()));
        assertEquals(View.GONE, left.get().countdownText.getVisibility());
    }

    @Test
    public void withNobodyOnlineTheCallOffersToTryAgain() {
        // With live status "false" the call ends in the no one online dialog instead of playing a
        // clip.
        AppPreferences.setLiveStatus("false");
        VideoCall call = Robolectric.buildActivity(VideoCall.class).setup().get();
        SurfaceView preview = call.findViewById(R.id.Ua);
        // The fake holder never makes a surface, so each registered callback is told one exists,
        // which opens the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertNotNull(call.camera);
        idle(1000);
        // The sound toggle is clicked 1000 ms in and flips soundOn to false.
        call.soundIcon.performClick();
        assertFalse(call.soundOn);
        // By 6000 ms after setup the no one online dialog has appeared.
        idle(5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Currently No One is online. Try Again!", ((TextView) dialog.findViewById(R.id.gc)).getText().toString());

        // O1 in the dialog opens the reconnect screen and finishes the call.
        dialog.findViewById(R.id.O1).performClick();
        assertEquals(VideoCall_Reconnect_Call.class.getName(), next(call));
        assertTrue(call.isFinishing());

        VideoCall_Reconnect_Call reconnect = Robolectric.buildActivity(VideoCall_Reconnect_Call.class).setup().get();
        reconnect.connectButton.performClick();
        assertEquals(VideoCall_Timer_Activity.class.getName(), next(reconnect));
    }

    @Test
    public void leavingTheCallLetsGoOfTheCameraAndTheCountdown() {
        AppPreferences.setLiveStatus("false");
        ActivityController<VideoCall> controller = Robolectric.buildActivity(VideoCall.class).setup();
        SurfaceView preview = controller.get().findViewById(R.id.Ua);
        Set<SurfaceHolder.Callback> callbacks = shadowOf(preview).getFakeSurfaceHolder().getCallbacks();
        callbacks.forEach(callback -> callback.surfaceCreated(preview.getHolder()));
        Camera first = controller.get().camera;
        controller.pause();
        callbacks.forEach(callback -> callback.surfaceDestroyed(preview.getHolder()));
        // After pause and the surface going away the first camera is released; after resume and a
        // new surface the camera held is not released.
        assertTrue(shadowOf(first).isReleased());
        controller.resume();
        callbacks.forEach(callback -> callback.surfaceCreated(preview.getHolder()));
        assertFalse(shadowOf(controller.get().camera).isReleased());

        idle(1000);
        // Destroying the call 1000 ms in must cancel the pending dialog, so none shows once the
        // clock passes 6000 ms.
        controller.pause().stop().destroy();
        idle(5000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withSomeoneOnlineTheCallPlaysAClipFromTheClipHost() throws Exception {
        // The finally block stops this server even when an assert fails.
        ConfigServer server = new ConfigServer(new File("stubs/config.json"), 0);
        try {
            AppPreferences.setLiveStatus("true");
            AppPreferences.setClipHost(server.baseUrl());
            VideoCall call = Robolectric.buildActivity(VideoCall.class).setup().get();
            idle(1000);
            String clip = shadowOf(call.videoView).getVideoURIString();
            String prefix = server.baseUrl() + "vids/";
            assertTrue(clip.startsWith(prefix) && clip.endsWith(".mp4"));
            // The clip URL is the clip host plus vids/ and a number before .mp4; that number is
            // parsed and must lie in 0..254.
            int n = Integer.parseInt(clip.substring(prefix.length(), clip.length() - ".mp4".length()));
            assertTrue(n >= 0 && n <= 254);
        } finally {
            server.stop();
        }
    }
}
