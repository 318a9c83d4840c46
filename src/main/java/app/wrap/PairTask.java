/*
 * A Runnable that applies one of two static ts operations to a stored ts target and a g9_2
 * argument.
 */
package app.wrap;

import yads.g9_2;
import yads.ts;

public final class PairTask implements Runnable {
    public final g9_2 arg;
    public final int mode;
    public final ts target;

    @Override
    public final void run() {
        // Mode 0 calls ts.a and any other mode calls ts.b. FsTask maps its modes the other way
        // round.
        switch (this.mode) {
            case 0:
                ts.a(this.target, this.arg);
                break;
            default:
                ts.b(this.target, this.arg);
                break;
        }
    }

    public PairTask(ts target, g9_2 arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
}
