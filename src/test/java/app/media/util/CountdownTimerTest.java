/*
 * Robolectric tests of CountdownTimer counting a TextView down from 3. After start the text reads
 * 3, then 2 and 1 at one-second steps, and a second after 1 the view is GONE with the finish
 * listener run exactly once. reset instead shows 0 and stops later ticks, leaving the view visible
 * and the listener uncalled.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private TextView text;
    private CountdownTimer timer;
    /**
     * An array cell lets the listener lambda count its calls.
     */
    private final int[] finished = {0};

    @Before
    public void setUp() {
        // keeps the fade's frames from running the clock ahead inside one idle()
        ShadowChoreographer.setPaused(true);
        text = new TextView(RuntimeEnvironment.getApplication());
        timer = new CountdownTimer(text, 3);
        timer.setListener(t -> finished[0]++);
    }

    @Test
    public void countsDownThenHidesAndNotifiesOnce() {
        timer.start();
        // idle() runs only work that is due now, so the first value must appear with no clock
        // advance.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(1, finished[0]);
    }

    @Test
    public void resetShowsZeroAndStopsTheTicks() {
        timer.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset comes after the first value but before any tick. Five idle seconds later the text
        // is still 0 and nothing finished, so no queued tick survived.
        timer.reset();
        assertEquals("0", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(0, finished[0]);
    }
}
