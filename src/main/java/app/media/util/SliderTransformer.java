/*
 * Lays out ViewPager pages as a stack. The selected page and the pages to its left stay in place
 * at full size, while pages up to three positions to the right are pulled left and shrunk behind
 * it. transformPage derives elevation, translation and scale from each page's position, where 0 is
 * the selected page.
 */
package app.media.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class SliderTransformer implements ViewPager.PageTransformer {
    private static Float DEFAULT_SCALE = Float.valueOf(1.0f);
    private static Float DEPTH_DIVISOR = Float.valueOf(1.2f);
    private static Float FINAL_SCALE = DEFAULT_SCALE;
    private static Float MIN_SCALE = Float.valueOf(0.3f);
    private static Float SCALE_STEP = Float.valueOf(0.14f);
    private static String TAG = "SliderTransformer";
    private static Float TRANSLATION_START = Float.valueOf(0.0f);
    private ViewPager pager;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (this.pager == null) {
            this.pager = (ViewPager) page.getParent();
        }
        // pages further to the right are drawn lower in the stack
        ViewCompat.setElevation(page, -Math.abs(position));
        // At position 1 the scale is 1 - 0.14 = 0.86 and the shift is -(600 / 1.2) = -500 px. At
        // position 3 they reach 0.58 and -1500 px.
        float scaleFactor = DEFAULT_SCALE.floatValue() + (-SCALE_STEP.floatValue() * position);
        if (position <= 0.0f) {
            page.setTranslationX(TRANSLATION_START.floatValue());
            page.setScaleX(DEFAULT_SCALE.floatValue());
            page.setScaleY(DEFAULT_SCALE.floatValue());
            page.setAlpha(1.0f);
        } else if (position <= 3.0f) {
            page.setTranslationX((-(600.0f / DEPTH_DIVISOR.floatValue())) * position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(1.0f);
        } else {
            page.setTranslationX(TRANSLATION_START.floatValue());
            page.setScaleX(DEFAULT_SCALE.floatValue());
            page.setScaleY(DEFAULT_SCALE.floatValue());
            page.setAlpha(1.0f);
        }
    }
}
