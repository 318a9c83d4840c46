/*
 * Binds a ye_2 target, an int and a long. On invoke it passes them, with the argument cast to af,
 * to one of two kb0.a overloads that take the numbers in opposite orders.
 */
package app.wrap;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class IntLongActionDispatcher implements mf1 {
    public final int kind;
    public final ye_2 target;
    public final int readTimeMs;
    public final long expirationTimeMs;

    /**
     * Taking (int, long) fixes kind to 1, so invoke uses the default branch, which passes the int
     * before the long.
     */
    public IntLongActionDispatcher(ye_2 target, int readTimeMs, long expirationTimeMs) {
        this.kind = 1;
        this.target = target;
        this.readTimeMs = readTimeMs;
        this.expirationTimeMs = expirationTimeMs;
    }

    @Override
    public final void invoke(Object obj) {
        int id = this.kind;
        ye_2 target = this.target;
        // Kind is set only by the constructor that was chosen, so the argument order at the call
        // matches the order the caller supplied.
        switch (id) {
            case 0: {
                int readTime = this.readTimeMs;
                af event = (af) obj;
                kb0.a(target, this.expirationTimeMs, readTime, event);
                return;
            }
            default: {
                long expirationTime = this.expirationTimeMs;
                af event = (af) obj;
                kb0.a(target, this.readTimeMs, expirationTime, event);
                return;
            }
        }
    }

    /**
     * Taking (long, int) fixes kind to 0, so invoke passes the long before the int. The two
     * constructors differ only in parameter order.
     */
    public IntLongActionDispatcher(ye_2 target, long expirationTimeMs, int readTimeMs) {
        this.kind = 0;
        this.target = target;
        this.expirationTimeMs = expirationTimeMs;
        this.readTimeMs = readTimeMs;
    }
}
