/*
 * Lays out a horizontal RecyclerView like a picker wheel. After every layout pass and every
 * horizontal scroll step, each attached child is scaled by how far its middle sits from the view's
 * horizontal center, and it can be faded as well. When scrolling goes idle, the largest child
 * counts as the selection: its integer tag is stored in selectedPosition and the child is passed
 * to the selected listener. scaleReduction, distanceRatio and alphaEnabled are read on each
 * rescale, so their setters take effect at the next layout or scroll.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    private float scaleReduction = 0.66f;
    private float distanceRatio = 0.9f;
    private boolean alphaEnabled = true;
    private ItemClickListener itemClickListener;
    private ItemSelectedListener selectedListener;
    public PickerLayoutManager linkedManager;
    public Context context;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    // Scales (and optionally fades) each child by its distance from the horizontal center.
    private void updateChildScales() {
        // Children shrink linearly from 1.8 at the center to a floor of 1.8 - scaleReduction at
        // scaleDownDistance or beyond. With the defaults and a width of 1000, demarcation is 500
        // and scaleDownDistance is 450. A child centered at 725 is 225 away, so scale = -0.66 *
        // 225 / 450 + 1.8 = 1.47 and alpha is 0.735.
        float demarcation = getWidth() / 2f;
        float scaleDownDistance = demarcation * distanceRatio;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
            float distanceFromCenter = Math.abs(demarcation - childMid);
            float scale = -scaleReduction * Math.min(scaleDownDistance, distanceFromCenter) / scaleDownDistance + 1.8f;
            child.setScaleY(scale);
            child.setScaleX(scale);
            if (alphaEnabled) {
                // Alpha is half the scale, so with the defaults it runs from 0.9 at the center to
                // 0.57 at the floor.
                child.setAlpha(scale / 2f);
            }
        }
    }

    public void setLinkedManager(PickerLayoutManager linkedManager) {
        this.linkedManager = linkedManager;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setScaleReduction(float scaleReduction) {
        this.scaleReduction = scaleReduction;
    }

    public void setDistanceRatio(float distanceRatio) {
        this.distanceRatio = distanceRatio;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation no horizontal scroll is consumed, so children are neither moved
        // nor rescaled.
        if (getOrientation() == RecyclerView.VERTICAL) {
            return 0;
        } else {
            // Rescaling after super uses the children's new positions, so the sizes follow each
            // scroll step.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return scrolled;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rescaling after the base layout gives newly placed children their size before any scroll
        // happens.
        super.onLayoutChildren(recycler, state);
        updateChildScales();
    }

    public float getScaleReduction() {
        return scaleReduction;
    }

    public float getDistanceRatio() {
        return distanceRatio;
    }

    /**
     * Stays -1 until a scroll first settles, and returns to -1 after resetSelectedPosition.
     */
    private int selectedPosition = -1;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The scan keeps the child with the largest scaleY, and the strict comparison keeps
            // the earliest child on ties. The loop index counts attached children, not adapter
            // positions, so the position is read from the child's tag instead.
            float maxScale = 0;
            int maxPosition = 0;
            try {
                for (int i = 0; i < getChildCount(); i++) {
                    if (maxScale < getChildAt(i).getScaleY()) {
                        maxScale = getChildAt(i).getScaleY();
                        maxPosition = i;
                    }
                }

                // The tag has to hold an Integer. A null tag fails unboxing with
                // NullPointerException and a tag of another type fails with ClassCastException.
                // Both are caught below, which leaves selectedPosition unchanged and the listener
                // uncalled.
                selectedPosition = (int) getChildAt(maxPosition).getTag();
                if (selectedListener != null) {
                    selectedListener.onItemSelected(getChildAt(maxPosition));
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isAlphaEnabled() {
        return alphaEnabled;
    }

    public void resetSelectedPosition() {
        this.selectedPosition = -1;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }

    public interface ItemSelectedListener {
        void onItemSelected(View view);
    }


}
