/*
 * A supplier that computes a value from a single source object, and the class that object must
 * have depends on the mode.
 */
package app.wrap;

import yads.fe0;
import yads.go0;
import yads.pe0;
import yads.rn0;
import yads.sf1;
import yads.y43;
import yads.zd0;

public final class ValueSupplier implements y43 {
    public final int mode;
    /**
     * Must be a Class for mode 0, a go0 for mode 1, a zd0 that is also an sf1 for mode 2, and a
     * pe0 otherwise.
     */
    public final Object source;

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return fe0.a((Class) this.source);
            case 1:
                return ((go0) this.source).c();
            case 2:
                // Both casts must succeed, so the source needs to be an sf1 as well as a zd0.
                return rn0.a((sf1) (zd0) this.source);
            default:
                return rn0.b((pe0) this.source);
        }
    }

    public ValueSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
