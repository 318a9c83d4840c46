/*
 * Appends a straight line to a local end point on a Path held in transformed coordinates, mapping
 * the path back through the inverse matrix, adding the line and mapping it forward again.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathOperation extends PathOperation {

    /**
     * End point in local coordinates; the line starts at the path's current point.
     */
    public float x;
    public float y;

    @Override
    public final void applyTo(
            Matrix transformMatrix,
            Path path) {

        Matrix invert = inverse;

        transformMatrix.invert(invert);
        path.transform(invert);
        path.lineTo(x, y);
        path.transform(transformMatrix);
    }
}
