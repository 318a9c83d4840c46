/*
 * Base for steps that paint one shadow piece onto a Canvas, given an outer matrix, the
 * PaymentContinuation renderer and an elevation. The static Matrix is one object shared across all
 * instances, while shadowMatrix belongs to each instance.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import shadow.PaymentContinuation;

public abstract class ShadowOperation {

    public static final Matrix SHARED_MATRIX = new Matrix();

    public final Matrix shadowMatrix = new Matrix();

    public abstract void draw(
            Matrix matrix,
            PaymentContinuation shadowRenderer,
            int shadowElevation,
            Canvas canvas);
}
