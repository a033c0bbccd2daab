/*
 * Plays an optional animation when this ImageView's visibility changes: the in animation on
 * becoming VISIBLE, the out animation on being hidden. Both start as null, and while null the
 * visibility changes without any animation.
 */
package app.media.util;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class AnimatedImageView extends ImageView {
    private Animation inAnimation;
    private Animation outAnimation;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public void setInAnimation(Animation inAnimation) {
        this.inAnimation = inAnimation;
    }

    public void setOutAnimation(Animation outAnimation) {
        this.outAnimation = outAnimation;
    }

    public void setVisibility(int visibility) {
        // A call that repeats the current visibility skips animation, so showing an already
        // visible view does not restart it.
        if (getVisibility() != visibility) {
            // INVISIBLE and GONE both use the out animation.
            if (visibility == VISIBLE) {
                if (inAnimation != null) {
                    startAnimation(inAnimation);
                }
            } else if ((visibility == INVISIBLE || visibility == GONE) && outAnimation != null) {
                startAnimation(outAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}
