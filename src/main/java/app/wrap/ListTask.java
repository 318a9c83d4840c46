/*
 * A Runnable that runs one of three static vk2 operations on a stored vk2 target.
 */
package app.wrap;

import yads.vk2;

public final class ListTask implements Runnable {
    public final int mode;
    public final vk2 target;

    @Override
    public final void run() {
        // Mode 0 calls vk2.a and mode 1 calls vk2.c. Any other value calls vk2.b.
        switch (this.mode) {
            case 0:
                vk2.a(this.target);
                return;
            case 1:
                vk2.c(this.target);
                return;
            default:
                vk2.b(this.target);
                return;
        }
    }

    public ListTask(vk2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
