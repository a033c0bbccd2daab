/*
 * Robolectric tests of RecyclerTouchListener on a RecyclerView of five 50-pixel rows in a
 * 300-pixel-tall activity. A tap reports onItemClick with the touched child and its adapter
 * position. Holding a finger down past the long-press timeout reports onItemLongClick instead.
 * Each test dispatches raw MotionEvents to the RecyclerView, and both callbacks record a text
 * entry and the view they were handed.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerTouchListenerTest {
    private RecyclerView recyclerView;
    /**
     * calls and views grow in step, so entry n of one belongs to entry n of the other.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<View> views = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // A fixed 50-pixel height makes the rows span y 0 to 50, 50 to 100, 100 to 150 and
                // so on, so each y value maps to one known row.
                item.setLayoutParams(new RecyclerView.LayoutParams(300, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView,
                new RecyclerTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        calls.add("click " + i);
                        views.add(view);
                    }

                    @Override
                    public void onItemLongClick(View view, int i) {
                        calls.add("long " + i);
                        views.add(view);
                    }
                }));
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(300, 300));
        // Runs layout so the children exist at their positions before any touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(long downTime, int action, float y) {
        // x 100 lies inside the 300-pixel-wide rows, so only y decides which row is hit.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100f, y, 0);
        recyclerView.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapReportsTheChildAndItsAdapterPosition() {
        long down = SystemClock.uptimeMillis();
        // y 75 falls in the row spanning 50 to 100, which is position 1 because rows start at the
        // top with no scrolling.
        touch(down, MotionEvent.ACTION_DOWN, 75f);
        // The assertion below runs without advancing the looper, so the click must already be
        // recorded when ACTION_UP is dispatched.
        touch(down, MotionEvent.ACTION_UP, 75f);
        assertEquals(List.of("click 1"), calls);
        // With no scroll, child index equals adapter position, so the reported view must be the
        // second child.
        assertSame(recyclerView.getChildAt(1), views.get(0));
    }

    @Test
    public void longPressReportsTheLongClick() {
        long down = SystemClock.uptimeMillis();
        // y 125 lies in the row spanning 100 to 150, position 2. No up event follows, so only the
        // long-press timeout can produce a callback.
        touch(down, MotionEvent.ACTION_DOWN, 125f);
        // Advances the clock 100 ms past the platform long-press timeout so the pending long press
        // runs, giving exactly one long entry and no click.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertEquals(List.of("long 2"), calls);
        assertSame(recyclerView.getChildAt(2), views.get(0));
    }
}
