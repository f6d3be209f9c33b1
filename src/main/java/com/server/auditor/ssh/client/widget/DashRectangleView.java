/*
 * Draws a rounded rectangle's outline as a progress indicator, with two modes. In determinate
 * mode, onDraw measures the outline with PathMeasure and draws the part from its start up to
 * progress times its length. In indeterminate mode, a ValueAnimator sweeps phase from 0 to 1 every
 * 1.5 seconds, repeating without end, and onDraw draws a dash a quarter of the outline long,
 * shifted by phase. The animator exists only while the view is attached: detaching cancels it, and
 * attaching again restarts it if the view is still indeterminate. setProgress always leaves
 * indeterminate mode.
 */
package com.server.auditor.ssh.client.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Progress drawn as the outline of a rounded rectangle around a list item: a determinate
 * progress draws that share of the outline; indeterminate runs a dash around it.
 */
public class DashRectangleView extends View {
    private static final float STROKE_DP = 2f;
    private static final float RADIUS_DP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final Path segment = new Path();
    private final RectF bounds = new RectF();
    /**
     * The radius is set at construction from display density. Example: density 2 gives a 16 px
     * radius and a 4 px stroke.
     */
    private final float radius;
    private float progress;
    private boolean indeterminate;
    private float phase;
    /**
     * Non-null only while the view is indeterminate and attached.
     */
    private ValueAnimator animator;

    public DashRectangleView(Context context) {
        this(context, null);
    }

    public DashRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_DP * density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Share of the outline drawn, 0 to 1; ends indeterminate mode. */
    public void setProgress(float progress) {
        // Example: 1.4 clamps to 1, and -0.2 clamps to 0. NaN passes through Math.min and Math.max
        // unchanged, then fails the progress > 0 test in onDraw, so nothing is drawn.
        this.progress = Math.max(0f, Math.min(1f, progress));
        setIndeterminate(false);
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        // Returning early on an unchanged value keeps repeated true calls from starting a second
        // animator.
        if (this.indeterminate == indeterminate) {
            return;
        }
        this.indeterminate = indeterminate;
        if (indeterminate) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                // Each animation frame stores the fraction of the outline to shift and asks for a
                // redraw.
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Indeterminate with no animator means a detach cancelled it. The flag is reset to false
        // so the early return in setIndeterminate does not skip the restart.
        if (indeterminate && animator == null) {
            indeterminate = false;
            setIndeterminate(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the frame updates and their invalidate calls while the view is off
        // screen.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view. Example: a 4 px stroke on a 100 by 40 view gives bounds from (2, 2) to (98, 38).
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        outline.reset();
        outline.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The outline is rebuilt and measured on every draw, so a change in size shows on the next
        // frame.
        PathMeasure measure = new PathMeasure(outline, true);
        float length = measure.getLength();
        if (indeterminate) {
            float dash = length / 4;
            // Example: a length of 400 gives a dash of 100 and a gap of 300, and phase 0.5 shifts
            // the pattern by 200 along the outline.
            paint.setPathEffect(new DashPathEffect(new float[]{dash, length - dash}, -phase * length));
            canvas.drawPath(outline, paint);
            // The effect is cleared so that determinate draws come out solid.
            paint.setPathEffect(null);
        } else if (progress > 0f) {
            segment.reset();
            // Example: a length of 400 with progress 0.25 draws the first 100 px of the outline,
            // measured from where addRoundRect starts the path.
            measure.getSegment(0f, length * progress, segment, true);
            canvas.drawPath(segment, paint);
        }
    }
}
