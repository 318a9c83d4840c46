/*
 * Serves as both the success and the error listener and routes either outcome to dw1.a with the
 * stored cw1 target.
 */
package app.wrap;

import yads.cw1;
import yads.dw1;
import yads.im3;
import yads.tp2;
import yads.up2;

public final class DualListener implements up2, tp2 {
    public final cw1 target;

    @Override
    public void a(im3 error) {
        dw1.a(this.target, error);
    }

    @Override
    public void a(Object response) {
        dw1.a(this.target, (String) response);
    }

    public DualListener(cw1 target) {
        this.target = target;
    }
}
