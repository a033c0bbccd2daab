/*
 * Draws a RoundRectCornerImageView filled with a red drawable into a 100 by 60 bitmap and checks
 * that its corners are clipped. NATIVE graphics mode makes Robolectric really rasterise the
 * drawing, so pixels can be read back.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRectCornerImageViewTest {

    @Test
    public void drawsInsideARoundedRectangleOfTheViewSize() {
        RoundRectCornerImageView view = new RoundRectCornerImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 60);
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The centre and the middle of the top and right edges are fully red, so the clip follows
        // the view's bounds, while the two opposite corners are transparent, so they are rounded
        // off.
        assertEquals(Color.RED, bitmap.getPixel(50, 30));
        assertEquals(Color.RED, bitmap.getPixel(50, 0));
        assertEquals(Color.RED, bitmap.getPixel(99, 30));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(0, Color.alpha(bitmap.getPixel(99, 59)));
    }
}
