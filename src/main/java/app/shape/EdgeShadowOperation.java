/*
 * Paints the shadow along one straight edge, from the stored start point to the end point held by
 * the linked LinePathOperation. A band one elevation thick is laid out on the local x axis. It is
 * mapped onto the edge by translating to the start, rotating by the edge angle and applying the
 * outer matrix. A linear gradient across the band's thickness fades from the renderer's end colour
 * to its start colour.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.PaymentContinuation;

public final class EdgeShadowOperation extends ShadowOperation {

    public final LinePathOperation linePath;

    public final float startX;
    public final float startY;

    public EdgeShadowOperation(
            LinePathOperation line,
            float x,
            float y) {
        linePath = line;
        startX = x;
        startY = y;
    }

    @Override
    public final void draw(
            Matrix outerMatrix,
            PaymentContinuation shadowRenderer,
            int shadowElevation,
            Canvas canvas) {

        float deltaY = (linePath.y - startY);
        float deltaX = (linePath.x - startX);

        // Edge length; start (0,0) and end (3,4) give 5.
        float length = (float) Math.hypot(deltaY, deltaX);

        RectF rect = new RectF(0f, 0f, length, 0f);
        // Per-instance matrix from ShadowOperation, overwritten on each draw; the pre-calls act
        // right to left, so a point is rotated, then moved to the start, then mapped by the outer
        // matrix.
        Matrix transform = shadowMatrix;
        transform.set(outerMatrix);
        transform.preTranslate(startX, startY);
        transform.preRotate(getAngle());

        // With the offset that follows, the band spans y from minus the elevation to 0: elevation
        // 2 and length 5 give (0, -2, 5, 0).
        rect.bottom += shadowElevation;
        rect.offset(0f, -shadowElevation);
        int[] colors = PaymentContinuation.EDGE_COLORS;
        colors[0] = shadowRenderer.shadowEndColor;
        colors[1] = shadowRenderer.shadowMiddleColor;
        colors[2] = shadowRenderer.shadowStartColor;
        Paint paint = shadowRenderer.edgeShadowPaint;
        float left = rect.left;
        float top = rect.top;
        // Takes rect.left, so both gradient ends share one x and the colours change only across
        // the thickness, end colour on the far side and start colour at the edge.
        float right = rect.left;
        float bottom = rect.bottom;
        paint.setShader(
                new LinearGradient(
                        left,
                        top,
                        right,
                        bottom,
                        colors,
                        PaymentContinuation.EDGE_POSITIONS,
                        Shader.TileMode.CLAMP
                )
        );

        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    /**
     * Turns the edge slope into degrees between -90 and 90: end (3,4) from (0,0) gives about
     * 53.13. A vertical edge divides by zero and yields plus or minus 90, and a zero-length edge
     * yields NaN. Only the slope counts, so an edge to (-3,-4) gets the same angle as one to
     * (3,4).
     */
    public final float getAngle() {
        return (float) Math.toDegrees(
                Math.atan((linePath.y - startY) / (linePath.x - startX))
        );
    }
}
