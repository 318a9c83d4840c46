/*
 * Binds a ce2 target. On invoke it passes the target, with the argument cast to me2, to one of
 * nine zn0 methods selected by kind.
 */
package app.wrap;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class ZnActionDispatcher implements mf1 {
    public final int kind;
    public final ce2 target;

    public ZnActionDispatcher(ce2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        ce2 target = this.target;
        // Kinds 0 through 7 map in order to zn0.a through zn0.h. Kind 8 and any other value,
        // including negatives, fall through to zn0.i. A non-me2 argument throws ClassCastException
        // before any of them is called.
        switch (i) {
            case 0:
                zn0.a(target, (me2) obj);
                return;
            case 1:
                zn0.b(target, (me2) obj);
                return;
            case 2:
                zn0.c(target, (me2) obj);
                return;
            case 3:
                zn0.d(target, (me2) obj);
                return;
            case 4:
                zn0.e(target, (me2) obj);
                return;
            case 5:
                zn0.f(target, (me2) obj);
                return;
            case 6:
                zn0.g(target, (me2) obj);
                return;
            case 7:
                zn0.h(target, (me2) obj);
                return;
            default:
                zn0.i(target, (me2) obj);
                return;
        }
    }
}
