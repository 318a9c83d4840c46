/*
 * Appends an elliptical arc to a Path kept in transformed coordinates. The oval and angles are
 * local, so the path is mapped back through the inverse matrix, extended, then mapped forward
 * again. The bounds are fixed at construction, while the start and sweep angles are public and set
 * afterwards, as ShapePath.arcTo does.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathOperation extends PathOperation {

    /**
     * One RectF reused by every instance, so applyTo allocates nothing for the oval.
     */
    public static final RectF TEMP_RECT = new RectF();

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public float startAngle;
    public float sweepAngle;

    public ArcPathOperation(
            float left,
            float top,
            float right,
            float bottom) {

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyTo(
            Matrix transformMatrix,
            Path path) {

        Matrix invert = inverse;
        // The boolean result is not checked; for a singular matrix Matrix.invert leaves inverse as
        // it was, initially identity.
        transformMatrix.invert(invert);

        path.transform(invert);

        RectF oval = TEMP_RECT;
        oval.set(left, top, right, bottom);

        // With forceMoveTo false, a line joins the path's current point to the arc start instead
        // of opening a new contour.
        path.arcTo(
                oval,
                startAngle,
                sweepAngle,
                false
        );

        // Returns the path to transformed coordinates for the next operation.
        path.transform(transformMatrix);
    }
}
