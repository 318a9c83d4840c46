/*
 * A Runnable that delivers a stored exception to one of two methods on a cl target.
 */
package app.wrap;

import yads.cl;

public final class ErrorTask implements Runnable {
    public final Exception error;
    public final int mode;
    public final cl target;

    @Override
    public final void run() {
        // Mode 0 calls d with the error, and every other mode calls c.
        switch (this.mode) {
            case 0:
                this.target.d(this.error);
                break;
            default:
                this.target.c(this.error);
                break;
        }
    }

    public ErrorTask(cl target, Exception error, int mode) {
        this.mode = mode;
        this.target = target;
        this.error = error;
    }
}
