/*
 * Draws soft shadow pieces on a Canvas, using gradients over three alpha levels of one colour:
 * strong (68), medium (20) and transparent (0). drawArcShadow paints a rounded corner with a
 * radial gradient, and drawLinearShadow paints a straight edge with a vertical one, each under a
 * transform the caller gives. The colour and position arrays are static and rewritten on each
 * call, so all instances share them.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    private static final int[] RADIAL_COLORS = new int[4];

    /**
     * Entries 1 and 2 are overwritten on each arc from the elevation; 0 and 3 stay at the centre
     * and the edge.
     */
    private static final float[] RADIAL_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    private static final int[] LINEAR_COLORS = new int[3];

    private static final float[] LINEAR_POSITIONS = new float[]{0.0f, 0.5f, 1.0f};
    private final Paint clipPaint;
    private final Paint fillPaint;
    private final Paint linearPaint;
    private final Paint radialPaint;
    private final Path arcPath;
    private int mediumColor;
    private int strongColor;
    private int transparentColor;

    public ShadowRenderer() {
        // Opaque black.
        this(-16777216);
    }

    public ShadowRenderer(int shadowColor) {
        this.arcPath = new Path();
        this.clipPaint = new Paint();
        this.fillPaint = new Paint();
        setShadowColor(shadowColor);
        // Colour 0 is fully transparent, so drawing with clipPaint leaves no visible fill.
        this.clipPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, which reduces gradient banding; the linear paint copies
        // these settings.
        Paint paint = new Paint(4);
        this.radialPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.linearPaint = new Paint(paint);
    }

    /**
     * With a non-negative sweep, the wedge from the centre along the arc is built and the bounds
     * grow outward by the elevation. The gradient then runs from strong inside to transparent
     * outside, and the wedge is cut from the clip so the shape inside stays untouched. A negative
     * sweep keeps the bounds, reverses the colours from transparent inside to strong at the rim,
     * and does not clip. The bounds are changed in place.
     */
    public void drawArcShadow(Canvas canvas, Matrix transform, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        boolean drawingLeftCorner = sweepAngle < 0.0f;
        Path arcPath = this.arcPath;
        if (drawingLeftCorner) {
            int[] colors = RADIAL_COLORS;
            colors[0] = 0;
            colors[1] = this.transparentColor;
            colors[2] = this.mediumColor;
            colors[3] = this.strongColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();
            float f = -elevation;
            bounds.inset(f, f);
            int[] colors = RADIAL_COLORS;
            colors[0] = 0;
            colors[1] = this.strongColor;
            colors[2] = this.mediumColor;
            colors[3] = this.transparentColor;
        }
        // The radius comes from the width; the later y scale by height over width stretches the
        // circle to the bounds' ellipse.
        float radius = bounds.width() / 2.0f;
        if (radius <= 0.0f) {
            return;
        }
        // The stops lie in the outermost band, one elevation wide: radius 20 with elevation 4
        // gives positions 0, 0.8, 0.9 and 1.0.
        float innerRadiusFrac = 1.0f - (elevation / radius);
        float midRadiusFrac = innerRadiusFrac + ((1.0f - innerRadiusFrac) / 2.0f);
        float[] positions = RADIAL_POSITIONS;
        positions[1] = innerRadiusFrac;
        positions[2] = midRadiusFrac;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, RADIAL_COLORS, positions, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(transform);
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!drawingLeftCorner) {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, this.clipPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.radialPaint);
        canvas.restore();
    }

    public void drawLinearShadow(Canvas canvas, Matrix transform, RectF bounds, int elevation) {
        // Grows the bottom by the elevation and then shifts everything up by it, so only the top
        // moves. For example, top 10 and bottom 30 with elevation 5 become 5 to 30, and the
        // gradient runs from transparent at the top to strong at the bottom.
        bounds.bottom += elevation;
        bounds.offset(0.0f, -elevation);
        int[] colors = LINEAR_COLORS;
        colors[0] = this.transparentColor;
        colors[1] = this.mediumColor;
        colors[2] = this.strongColor;
        this.linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, this.linearPaint);
        canvas.restore();
    }

    public Paint getPaint() {
        // A solid paint in the strong colour, kept in step by setShadowColor.
        return this.fillPaint;
    }

    public void setShadowColor(int shadowColor) {
        // Keeps the colour's RGB and replaces its alpha with 68, 20 and 0; for example, opaque
        // black becomes black with alpha 68 for the strong stop.
        this.strongColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.mediumColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.transparentColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.fillPaint.setColor(this.strongColor);
    }
}
