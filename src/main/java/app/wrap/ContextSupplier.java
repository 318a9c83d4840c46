/*
 * A supplier that returns one of four rn0 values computed from a stored Context, with the mode
 * fixed when it is built.
 */
package app.wrap;

import android.content.Context;

import yads.rn0;
import yads.y43;

public final class ContextSupplier implements y43 {
    public final Context context;
    public final int mode;

    @Override
    public final Object get() {
        // Mode 0 maps to rn0.a, 1 to rn0.b, 2 to rn0.c, and any other value to rn0.d. A new call
        // is made on every get.
        switch (this.mode) {
            case 0:
                return rn0.a(this.context);
            case 1:
                return rn0.b(this.context);
            case 2:
                return rn0.c(this.context);
            default:
                return rn0.d(this.context);
        }
    }

    public ContextSupplier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
}
