/*
 * A Runnable that hands a stored long and int to a cj3 target. The constructor that was used
 * decides both the mode and the method called.
 */
package app.wrap;

import yads.cj3;

public final class LongIntTask implements Runnable {
    public final int count;
    public final int mode;
    public final long time;
    public final cj3 target;

    @Override
    public final void run() {
        // Mode 0 calls a(time, count) and mode 1 calls b(count, time), so the argument order
        // matches the constructor's parameter order.
        switch (this.mode) {
            case 0:
                long time = this.time;
                int count = this.count;
                this.target.a(time, count);
                break;
            default:
                int count2 = this.count;
                long time2 = this.time;
                this.target.b(count2, time2);
                break;
        }
    }

    /**
     * The parameter order selects the mode: (int, long) gives mode 1 and (long, int) gives mode 0.
     * A call with two int literals matches both constructors and does not compile, so one literal
     * must be cast to long.
     */
    public LongIntTask(cj3 target, int count, long time) {
        this.mode = 1;
        this.target = target;
        this.count = count;
        this.time = time;
    }

    public LongIntTask(cj3 target, long time, int count) {
        this.mode = 0;
        this.target = target;
        this.time = time;
        this.count = count;
    }
}
