/*
 * A Runnable that calls one of three no-argument methods on a stored ek2 target.
 */
package app.wrap;

import yads.ek2;

public final class StepTask implements Runnable {
    public final int mode;
    public final ek2 target;

    @Override
    public final void run() {
        // Mode 0 calls g and mode 1 calls e. Any other value, negative ones included, calls f.
        switch (this.mode) {
            case 0:
                this.target.g();
                return;
            case 1:
                this.target.e();
                return;
            default:
                this.target.f();
                return;
        }
    }

    public StepTask(ek2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
