/*
 * A supplier that builds a value from an o30 parameter and a source. For modes 0 to 2 the source
 * is a Class, and for any other mode it is an fe0 instance.
 */
package app.wrap;

import yads.fe0;
import yads.o30;
import yads.y43;

public final class ParamSupplier implements y43 {
    public final int mode;
    public final o30 param;
    /**
     * Its type must match the mode, or get throws ClassCastException.
     */
    public final Object source;

    @Override
    public final Object get() {
        // Modes 0, 1 and 2 call fe0.c, fe0.b and fe0.a statically with the class and the
        // parameter. The default calls a(param) on the fe0 instance.
        switch (this.mode) {
            case 0:
                return fe0.c((Class) this.source, this.param);
            case 1:
                return fe0.b((Class) this.source, this.param);
            case 2:
                return fe0.a((Class) this.source, this.param);
            default:
                return ((fe0) this.source).a(this.param);
        }
    }

    public ParamSupplier(Object source, o30 param, int mode) {
        this.mode = mode;
        this.source = source;
        this.param = param;
    }
}
