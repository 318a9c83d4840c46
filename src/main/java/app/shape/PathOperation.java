/*
 * Base for steps that extend a Path; each instance carries a matrix that applyTo reuses to hold
 * the inverse of the transform it receives.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathOperation {

    public final Matrix inverse = new Matrix();

    public abstract void applyTo(
            Matrix transform,
            Path path
    );
}
