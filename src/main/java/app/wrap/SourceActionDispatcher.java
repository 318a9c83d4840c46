/*
 * Binds a ye_2 target and a pa0 source. On invoke it forwards both, with the argument cast to af,
 * to one of four kb0 methods chosen by kind.
 */
package app.wrap;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class SourceActionDispatcher implements mf1 {
    public final int kind;
    public final ye_2 target;
    public final pa0 source;

    public SourceActionDispatcher(ye_2 target, pa0 source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        ye_2 target = this.target;
        pa0 source = this.source;
        // Kinds 0, 1 and 2 select kb0.a, kb0.b and kb0.d in that order. Any other kind, including
        // a negative one, reaches kb0.c.
        switch (i) {
            case 0:
                kb0.a(target, source, (af) obj);
                return;
            case 1:
                kb0.b(target, source, (af) obj);
                return;
            case 2:
                kb0.d(target, source, (af) obj);
                return;
            default:
                kb0.c(target, source, (af) obj);
                return;
        }
    }
}
