/*
 * Exposes a single zn0 delegate through three callback interfaces, casting each argument where
 * needed and forwarding it without keeping any state of its own.
 */
package app.wrap;

import yads.co0;
import yads.do0;
import yads.dw0;
import yads.me2;
import yads.mf1;
import yads.nf1;
import yads.zn0;

public final class ForwardingListener2 implements mf1, nf1, do0 {
    public final zn0 delegate;

    public ForwardingListener2(zn0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object obj, dw0 value) {
        this.delegate.a((me2) obj, value);
    }

    public void b(co0 value) {
        this.delegate.b(value);
    }

    /**
     * The single-argument callback goes to delegate.c, not delegate.a. Its argument is cast to
     * me2, so any other type throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        this.delegate.c((me2) obj);
    }
}
