/*
 * A ViewPager that reports single taps to a listener while still swiping normally. Both
 * constructors attach a touch listener that feeds every event to a GestureDetector, whose
 * single-tap callback passes this pager to the registered listener.
 */
package app.media.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ClickableViewPager extends ViewPager {
    private OnViewPagerClickListener clickListener;

    public interface OnViewPagerClickListener {
        void onViewPagerClick(ViewPager viewPager);
    }

    public ClickableViewPager(Context context) {
        super(context);
        setUpGestures();
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpGestures();
    }

    private void setUpGestures() {
        final GestureDetector detector = new GestureDetector(getContext(), new SingleTapListener());
        // Calling setOnTouchListener on this pager elsewhere replaces this listener and ends tap
        // reporting.
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // let the pager keep handling swipes
                return false;
            }
        });
    }

    public void setOnViewPagerClickListener(OnViewPagerClickListener listener) {
        this.clickListener = listener;
    }

    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        private SingleTapListener() {
        }

        /**
         * Runs only after the detector rules out a double tap, so the click comes shortly after
         * the finger lifts. With no listener set, the tap is dropped.
         */
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (clickListener != null) {
                clickListener.onViewPagerClick(ClickableViewPager.this);
            }
            return true;
        }
    }
}
