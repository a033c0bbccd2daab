/*
 * Robolectric tests of AnimatedImageView's visibility animations. Setting GONE or INVISIBLE starts
 * the out animation and VISIBLE starts the in one. Setting the visibility the view already has
 * starts none.
 */
package app.media.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedImageViewTest {
    private final Animation in = new AlphaAnimation(0f, 1f);
    private final Animation out = new AlphaAnimation(1f, 0f);

    /**
     * A fresh view per test keeps animations from carrying over; a new view starts VISIBLE.
     */
    private AnimatedImageView view() {
        AnimatedImageView view = new AnimatedImageView(RuntimeEnvironment.getApplication());
        view.setInAnimation(in);
        view.setOutAnimation(out);
        return view;
    }

    @Test
    public void playsOutWhenHiddenAndInWhenShown() {
        AnimatedImageView view = view();
        view.setVisibility(View.GONE);
        assertSame(out, view.getAnimation());
        view.setVisibility(View.VISIBLE);
        assertSame(in, view.getAnimation());
        view.setVisibility(View.INVISIBLE);
        assertSame(out, view.getAnimation());
    }

    @Test
    public void sameVisibilityTwiceStartsNoAnimation() {
        AnimatedImageView view = view();
        view.setVisibility(View.VISIBLE);
        // The view is already VISIBLE, so this call is no change and must leave no animation.
        assertNull(view.getAnimation());
        view.setVisibility(View.GONE);
        // Clearing the first out animation lets the null check below prove the second GONE started
        // nothing, rather than finding the earlier one.
        view.clearAnimation();
        view.setVisibility(View.GONE);
        assertNull(view.getAnimation());
    }
}
