/*
 * Runs one of three static rk2 operations on a stored rk2 target when executed, choosing the
 * operation by a mode number fixed at construction.
 */
package app.wrap;

import yads.rk2;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final rk2 target;

    @Override
    public final void run() {
        // Mode 0 calls rk2.b and mode 1 calls rk2.c. Any other value, negative ones included,
        // falls through to rk2.a.
        switch (this.mode) {
            case 0:
                rk2.b(this.target);
                break;
            case 1:
                rk2.c(this.target);
                break;
            default:
                rk2.a(this.target);
                break;
        }
    }

    public ActionRunnable(rk2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
