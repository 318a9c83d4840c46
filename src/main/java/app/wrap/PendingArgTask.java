/*
 * A Runnable that delivers a stored pa0 argument to one of two methods on a cl target.
 */
package app.wrap;

import yads.cl;
import yads.pa0;

public final class PendingArgTask implements Runnable {
    public final pa0 arg;
    public final int mode;
    public final cl target;

    @Override
    public final void run() {
        // Mode 0 calls c and every other mode calls d, which is the opposite of ArgTask's mapping.
        switch (this.mode) {
            case 0:
                this.target.c(this.arg);
                break;
            default:
                this.target.d(this.arg);
                break;
        }
    }

    public PendingArgTask(cl target, pa0 arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
}
