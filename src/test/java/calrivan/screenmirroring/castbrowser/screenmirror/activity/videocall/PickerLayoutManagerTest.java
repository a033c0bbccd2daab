/*
 * Checks PickerLayoutManager on a 500 px wide horizontal list of twenty 100 px items, so five
 * items fill the view and item 2 spans its centre. The tests read the scale and alpha the manager
 * sets on each child and scroll the list to see the scales follow the items. They also call
 * onScrollStateChanged with SCROLL_STATE_IDLE to check which child the manager reports, both to
 * the listener and through getSelectedPosition.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerLayoutManagerTest {
    private Activity activity;
    private RecyclerView recyclerView;
    private PickerLayoutManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        manager = new PickerLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each view is tagged with its adapter position as an Integer; selection relies on
                // this tag, and the last test replaces it to check the fallback.
                holder.itemView.setTag(position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // The fixed 500 by 100 size puts the list centre at x = 250, the point all the scale
        // values below are measured from.
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(500, 100));
        // Draining the looper runs the first layout, so the children exist before any test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View childAt(int adapterPosition) {
        // Returns null for a position that is not laid out.
        return manager.findViewByPosition(adapterPosition);
    }

    @Test
    public void scalesByDistanceFromCentreAndSelectsTheCentreWhenIdle() {
        // after layout: items 0..4 at 0..500, item 2 spans the centre
        assertEquals(1.8f, childAt(2).getScaleX(), 1e-3);
        assertEquals(0.9f, childAt(2).getAlpha(), 1e-3);
        // Item 0 spans 0 to 100, so its centre at 50 lies 200 px from the list centre at 250; the
        // expected scale is 1.8 less 0.66 times 200 over 225.
        assertEquals(1.8f - 0.66f * 200f / 225f, childAt(0).getScaleY(), 1e-3);
        assertTrue(childAt(1).getScaleX() < childAt(2).getScaleX());

        // after a horizontal scroll the sizes follow the items
        recyclerView.scrollBy(100, 0);
        // Scrolling 100 px moves item 3 from 300..400 to 200..300, so it now spans the centre and
        // takes the full 1.8.
        assertEquals(1.8f, childAt(3).getScaleX(), 1e-3);
        assertTrue(childAt(2).getScaleX() < 1.8f);

        View[] selected = new View[1];
        manager.setItemSelectedListener(view -> selected[0] = view);
        // At idle the child at the centre, item 3, becomes the selection and its view goes to the
        // listener.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(3, manager.getSelectedPosition());
        assertSame(childAt(3), selected[0]);
    }

    @Test
    public void verticalTakesNoScroll() {
        PickerLayoutManager vertical = new PickerLayoutManager(activity, RecyclerView.VERTICAL, false);
        // Null recycler and state are passed, so a vertical manager must return 0 without needing
        // them.
        assertEquals(0, vertical.scrollHorizontallyBy(100, null, null));
    }

    @Test
    public void childWithoutIntegerTagKeepsThePreviousSelection() {
        childAt(2).setTag("two");
        manager.setItemSelectedListener(view -> {
            throw new AssertionError("no selection expected");
        });
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // -1 is the selection before any idle pass, and a String tag on the centre child leaves it
        // unchanged without calling the listener.
        assertEquals(-1, manager.getSelectedPosition());
    }
}
