/*
 * A Runnable that delivers a stored pa0 argument to one of two methods on a cj3 target.
 */
package app.wrap;

import yads.cj3;
import yads.pa0;

public final class ArgTask implements Runnable {
    public final pa0 arg;
    public final int mode;
    public final cj3 target;

    @Override
    public final void run() {
        // Mode 0 calls d and every other mode calls c. PendingArgTask uses the reverse mapping.
        switch (this.mode) {
            case 0:
                this.target.d(this.arg);
                break;
            default:
                this.target.c(this.arg);
                break;
        }
    }

    public ArgTask(cj3 target, pa0 arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
}
