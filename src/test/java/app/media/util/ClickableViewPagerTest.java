/*
 * Robolectric tests that ClickableViewPager reports a tap to its click listener only after a
 * delay, and that a horizontal drag still turns the page without counting as a tap. The pager
 * holds a three-page adapter of blank views and is laid out at 300 by 300 pixels in a real
 * activity. Touches at y 150 therefore land in its middle.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickableViewPagerTest {
    private ClickableViewPager pager;
    /**
     * A one-element array lets the listener lambda increment a count that the tests read.
     */
    private final int[] taps = {0};

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new ClickableViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.setOnViewPagerClickListener(viewPager -> taps[0]++);
        activity.setContentView(pager, new FrameLayout.LayoutParams(300, 300));
        // Runs the pending layout so the pager has measured pages before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(long downTime, int action, float x) {
        // Every event of one gesture passes the same downTime, which ties them into a single
        // gesture; y stays at the pager's middle.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 150f, 0);
        pager.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void confirmedSingleTapReachesTheListener() {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 150f);
        touch(down, MotionEvent.ACTION_UP, 150f);
        // The tap is not reported at ACTION_UP. It arrives only once the main looper is advanced,
        // and then exactly once with the page unchanged.
        assertEquals(0, taps[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, taps[0]);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void swipeStillPagesWithoutATap() {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 280f);
        // Seven moves, from 260 down to 20 in 40-pixel steps and 10 ms apart, drag the finger 260
        // pixels left from 280. That covers most of the 300-pixel page, so the pager settles on
        // page 1.
        for (float x = 260f; x >= 20f; x -= 40f) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(down, MotionEvent.ACTION_MOVE, x);
        }
        touch(down, MotionEvent.ACTION_UP, 20f);
        // The idle second lets the settle scroll finish and any pending tap fire. Zero taps
        // afterwards shows the drag was not taken as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, taps[0]);
    }
}
