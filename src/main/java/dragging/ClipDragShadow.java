/*
 * Builds the drag shadow for a list row: the framework asks onProvideShadowMetrics for the
 * shadow's size and touch point, then calls onDrawShadow, which draws the row and, for several
 * items, a red numbered badge.
 */
package dragging;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/** The drag shadow of a list row: the row itself, with the number of dragged items in its corner when more than one. */
public class ClipDragShadow extends View.DragShadowBuilder {
    private final int count;
    private final Point touchPoint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipDragShadow(View view, int count, Point touchPoint) {
        super(view);
        this.count = count;
        this.touchPoint = touchPoint;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
        // A null touch point keeps the default set by super, the centre of the shadow.
        if (touchPoint != null) {
            outShadowTouchPoint.set(touchPoint.x, touchPoint.y);
        }
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
        if (count > 1) {
            View view = getView();
            // The badge scales with row height: a 100 px tall, 300 px wide row gives radius 20, a
            // circle centred at (280, 20) touching the top and right edges.
            float radius = view.getHeight() / 5f;
            paint.setColor(Color.RED);
            canvas.drawCircle(view.getWidth() - radius, radius, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text baseline is 1.35 radii down (27 for radius 20), so digits of size 20 sit
            // around the circle's centre.
            canvas.drawText(Integer.toString(count), view.getWidth() - radius, radius * 1.35f, paint);
        }
    }
}
