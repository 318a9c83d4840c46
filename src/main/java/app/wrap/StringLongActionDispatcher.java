/*
 * Binds a ye_2 target, a string and two longs. On invoke it forwards them, with the argument cast
 * to af, to kb0.a or kb0.b according to kind.
 */
package app.wrap;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class StringLongActionDispatcher implements mf1 {
    public final int kind;
    public final ye_2 target;
    public final String text;
    public final long firstTime;
    public final long secondTime;

    public StringLongActionDispatcher(ye_2 target, String text, long firstTime, long secondTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void invoke(Object obj) {
        int id = this.kind;
        String str = this.text;
        long time = this.firstTime;
        ye_2 target = this.target;
        // Both branches pass the same values in the same order: text, firstTime, secondTime, then
        // the event. Only the method called differs: kind 0 uses kb0.a, and any other kind uses
        // kb0.b.
        switch (id) {
            case 0: {
                long time2 = this.secondTime;
                af event = (af) obj;
                kb0.a(target, str, time, time2, event);
                return;
            }
            default: {
                long time2 = this.secondTime;
                af event = (af) obj;
                kb0.b(target, str, time, time2, event);
                return;
            }
        }
    }
}
