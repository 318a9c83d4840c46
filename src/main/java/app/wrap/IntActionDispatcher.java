/*
 * Holds a ce2 target and an int value. On invoke it passes both, with the argument cast to me2, to
 * zn0.a or zn0.b according to kind.
 */
package app.wrap;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class IntActionDispatcher implements mf1 {
    public final int kind;
    public final ce2 target;
    public final int value;

    public IntActionDispatcher(ce2 target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        ce2 target = this.target;
        // Kind 0 selects zn0.a. Every other kind, not only 1, falls through to zn0.b.
        switch (i) {
            case 0:
                zn0.a(target, this.value, (me2) obj);
                return;
            default:
                zn0.b(target, this.value, (me2) obj);
                return;
        }
    }
}
