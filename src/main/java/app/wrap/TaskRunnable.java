/*
 * A Runnable that runs one of three static tk2 operations on a stored tk2 target.
 */
package app.wrap;

import yads.tk2;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final tk2 target;

    @Override
    public final void run() {
        // Mode 0 calls tk2.a and mode 1 calls tk2.c. Any other value calls tk2.b.
        switch (this.mode) {
            case 0:
                tk2.a(this.target);
                return;
            case 1:
                tk2.c(this.target);
                return;
            default:
                tk2.b(this.target);
                return;
        }
    }

    public TaskRunnable(tk2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
