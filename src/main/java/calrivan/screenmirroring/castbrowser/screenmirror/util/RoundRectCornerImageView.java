/*
 * Image view that clips everything it draws to a rounded rectangle. Each onDraw rebuilds the path
 * from the current width and height with a 10-pixel corner radius. It clips the canvas to that
 * path, then lets ImageView draw the image inside it. Every constructor creates the Path, which
 * onDraw resets and reuses.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView
{
    private float cornerRadius = 10.0f;//圆角的弧度
    private RectF bounds;
    private Path path;//画圆角的路径
    public RoundRectCornerImageView(Context context)
    {
        super(context);
        initPath();
    }
    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPath();
    }
    public RoundRectCornerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPath();
    }
    private void initPath()
    {
        path = new Path();
    }
    @Override
    public void onDraw(Canvas canvas)
    {
        // Recomputed on every draw, so size changes are picked up. For example, a 200×100 view
        // gives the rectangle (0, 0, 200, 100).
        bounds = new RectF(0, 0,getWidth(),getHeight());
        path.reset();
        path.addRoundRect(bounds,cornerRadius,cornerRadius, Path.Direction.CW);
        // The clip must come before super.onDraw, or the image's corners would be drawn unclipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
