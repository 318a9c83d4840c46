/*
 * A Runnable that sends a key and a start/end pair of longs to a b method on either a cj3 or a cl
 * target.
 */
package app.wrap;

import yads.cj3;
import yads.cl;

public final class KeyedRangeTask implements Runnable {
    public final long end;
    public final String key;
    public final int mode;
    public final long start;
    /**
     * Declared as Object because its class depends on mode: cj3 for mode 0 and cl otherwise. A
     * mismatch throws ClassCastException in run.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both branches pass the key first and keep start before end.
                long start = this.start;
                long end = this.end;
                ((cj3) this.target).b(this.key, start, end);
                break;
            default:
                long from = this.start;
                long to = this.end;
                ((cl) this.target).b(this.key, from, to);
                break;
        }
    }

    public KeyedRangeTask(Object target, String key, long start, long end, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.start = start;
        this.end = end;
    }
}
