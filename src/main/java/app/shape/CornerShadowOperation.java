/*
 * Paints the shadow for one rounded corner as a radial gradient filling a pie slice. It takes its
 * angles and oval from the linked ArcPathOperation, and its colours, paints and scratch path from
 * the PaymentContinuation renderer. A positive sweep grows the oval outward by the elevation and
 * clips away the corner's own wedge, so the shadow falls only outside the shape. A negative sweep
 * reverses the colour order, does not grow the oval and does not clip. The canvas state is saved
 * and restored around the drawing.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.PaymentContinuation;

public final class CornerShadowOperation extends ShadowOperation {

    public final ArcPathOperation arcPath;

    public CornerShadowOperation(ArcPathOperation arc) {
        arcPath = arc;
    }

    @Override
    public final void draw(
            Matrix outerMatrix,
            PaymentContinuation shadowRenderer,
            int shadowElevation,
            Canvas canvas) {

        final float startAngle = arcPath.startAngle;
        final float sweepAngle = arcPath.sweepAngle;

        // A copy, so the inset below leaves the arc's own bounds untouched.
        RectF oval =
                new RectF(
                        arcPath.left,
                        arcPath.top,
                        arcPath.right,
                        arcPath.bottom
                );

        final boolean mirror = sweepAngle < 0;
        final Path arcShadowPath = shadowRenderer.cornerPath;
        // A static array shared by every draw; it is refilled on each call before the gradient is
        // built.
        final int[] colors = PaymentContinuation.CORNER_COLORS;

        if (mirror) {
            colors[0] = 0;
            colors[1] = shadowRenderer.shadowEndColor;
            colors[2] = shadowRenderer.shadowMiddleColor;
            colors[3] = shadowRenderer.shadowStartColor;
        } else {
            // Rebuilds the renderer's shared path as a closed wedge from the oval centre along the
            // arc.
            arcShadowPath.rewind();
            arcShadowPath.moveTo(oval.centerX(), oval.centerY());
            arcShadowPath.arcTo(oval, startAngle, sweepAngle);
            arcShadowPath.close();
            // A negative inset grows the oval by the elevation on every side: ShapePath builds
            // zero-size ovals, so with elevation 8 the width goes from 0 to 16.
            float inset = -shadowElevation;
            oval.inset(inset, inset);
            colors[0] = 0;
            colors[1] = shadowRenderer.shadowStartColor;
            colors[2] = shadowRenderer.shadowMiddleColor;
            colors[3] = shadowRenderer.shadowEndColor;

        }

        // In the example above the radius is 8.
        final float radius = oval.width() / 2f;

        // RadialGradient rejects a radius that is not positive, and the division below needs a
        // non-zero one; a mirrored zero-size oval stops here with nothing drawn.
        if (radius <= 0f) {
            return;
        }

        // Fraction of the radius where the shadow band begins: elevation 8 with radius 8 gives 0,
        // with radius 16 gives 0.5.
        final float stopScale =
                1f - (shadowElevation / radius);

        final float[] stops = PaymentContinuation.CORNER_POSITIONS;
        stops[1] = stopScale;
        // Midpoint of the band, so 0 becomes 0.5 and 0.5 becomes 0.75; slots 0 and 3 keep what
        // CORNER_POSITIONS already holds.
        stops[2] = stopScale + (1f - stopScale) / 2f;

        RadialGradient gradient =
                new RadialGradient(
                        oval.centerX(),
                        oval.centerY(),
                        radius,
                        colors,
                        stops,
                        Shader.TileMode.CLAMP
                );

        Paint paint = shadowRenderer.cornerShadowPaint;
        paint.setShader(gradient);

        canvas.save();
        canvas.concat(outerMatrix);
        // The gradient is a circle whose diameter is the width; scaling y by height over width
        // stretches it to the oval, a factor of 1 for a circle.
        canvas.scale(1f, oval.height() / oval.width());

        if (!mirror) {
            // Installed before both draws, so neither of them paints inside the wedge.
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, shadowRenderer.cornerPathPaint);
        }

        // With useCenter true the whole slice from the centre is filled, so the gradient spans
        // from centre to rim.
        canvas.drawArc(
                oval,
                startAngle,
                sweepAngle,
                true,
                paint
        );

        // Pops the matrix and clip so later shadow operations start from the caller's canvas
        // state.
        canvas.restore();
    }
}
