/*
 * A Runnable that runs one of three static wz1 operations on a stored wz1 target.
 */
package app.wrap;

import yads.wz1;

public final class WzTask implements Runnable {
    public final int mode;
    public final wz1 target;

    @Override
    public final void run() {
        // Mode 0 calls wz1.a and mode 1 calls wz1.b. Any other value calls wz1.c.
        switch (this.mode) {
            case 0:
                wz1.a(this.target);
                return;
            case 1:
                wz1.b(this.target);
                return;
            default:
                wz1.c(this.target);
                return;
        }
    }

    public WzTask(wz1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
