/*
 * A Runnable that applies one of two static fs operations to a stored fs target and a g9_2
 * argument.
 */
package app.wrap;

import yads.fs;
import yads.g9_2;

public final class FsTask implements Runnable {
    public final g9_2 arg;
    public final int mode;
    public final fs target;

    @Override
    public final void run() {
        // Mode 0 calls fs.b, and any other mode calls fs.a.
        switch (this.mode) {
            case 0:
                fs.b(this.target, this.arg);
                break;
            default:
                fs.a(this.target, this.arg);
                break;
        }
    }

    public FsTask(fs target, g9_2 arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
}
