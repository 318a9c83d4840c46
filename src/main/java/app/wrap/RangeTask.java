/*
 * A Runnable that reports an index with a start/end pair of longs to one of three receivers
 * selected by mode.
 */
package app.wrap;

import V2.A_2;

import a6.A0_2;

import yads.cl;
import yads.fm;
import yads.gm;

public final class RangeTask implements Runnable {
    public final long end;
    public final int index;
    public final int mode;
    public final long start;
    /**
     * Must be a cl for mode 0, an fm for mode 1 and a Z2.b_2 for any other mode. A mismatch throws
     * ClassCastException in run.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                long start = this.start;
                long end = this.end;
                ((cl) this.target).a(this.index, start, end);
                break;
            case 1:
                fm receiver = (fm) this.target;
                int index = this.index;
                long from = this.start;
                long to = this.end;
                gm.a(receiver, index, from, to);
                break;
            default:
                // The default takes the controller from the target's b field.
                M2.g_2 controller = ((Z2.b_2) this.target).b;
                A0_2 transaction = controller.e;
                // controller.c receives null when the list in e.b is empty. Otherwise it receives
                // the element that c8.r_2.j picks from that list, cast to A_2.
                M2.a_2 event = controller.c(((c8.J_2) transaction.b).isEmpty() ? null : (A_2) c8.r_2.j((c8.J_2) transaction.b));
                long rangeStart = this.start;
                long rangeEnd = this.end;
                int rangeIndex = this.index;
                // The event is sent with code 1006 and an A3.q_2 that holds the event, the index,
                // the start and the end in that order.
                controller.i(event, 1006, new A3.q_2(event, rangeIndex, rangeStart, rangeEnd));
                break;
        }
    }

    public RangeTask(Object target, int index, long start, long end, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.start = start;
        this.end = end;
    }
}
