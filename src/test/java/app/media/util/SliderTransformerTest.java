/*
 * Robolectric tests of SliderTransformer's ViewPager page transform. The current page and the page
 * to its left stay full size. The next three pages shrink by 0.14 per step and are pulled left by
 * 500 pixels per step. Pages farther away are reset to full size and full opacity.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SliderTransformerTest {
    private final SliderTransformer transformer = new SliderTransformer();

    /**
     * Each page starts at half scale and a 7-pixel shift, so a full-size result proves the
     * transformer reset those values rather than leaving them.
     */
    private View page(float position) {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        View page = new View(RuntimeEnvironment.getApplication());
        pager.addView(page);
        page.setScaleX(0.5f);
        page.setTranslationX(7f);
        transformer.transformPage(page, position);
        return page;
    }

    private static void assertFullSize(View page) {
        assertEquals(1f, page.getScaleX(), 1e-4);
        assertEquals(1f, page.getScaleY(), 1e-4);
        assertEquals(0f, page.getTranslationX(), 1e-4);
    }

    @Test
    public void currentAndLeftPagesStayFullSize() {
        assertFullSize(page(0f));
        View left = page(-1f);
        assertFullSize(left);
        // The left page keeps full size but is still lowered to elevation -1, like the next pages.
        assertEquals(-1f, left.getElevation(), 1e-4);
    }

    @Test
    public void nextThreePagesShrinkAndSlideBack() {
        View next = page(1f);
        assertEquals(0.86f, next.getScaleX(), 1e-4);
        assertEquals(0.86f, next.getScaleY(), 1e-4);
        assertEquals(-500f, next.getTranslationX(), 1e-3);
        assertEquals(-1f, next.getElevation(), 1e-4);
        // At position 3 the scale is 1 - 3 × 0.14 = 0.58 and the shift 3 × -500 = -1500.
        View third = page(3f);
        assertEquals(0.58f, third.getScaleX(), 1e-4);
        assertEquals(-1500f, third.getTranslationX(), 1e-3);
    }

    @Test
    public void pagesBeyondThreeAreReset() {
        View far = page(4f);
        assertFullSize(far);
        assertEquals(1f, far.getAlpha(), 1e-4);
    }
}
