/*
 * Implements zm1 by calling the ry target's a with the stored extra argument placed before the
 * exchange and response.
 */
package app.wrap;

import yads.mo;
import yads.ry;
import yads.s63;
import yads.zm1;

public final class ForwardingListener implements zm1 {
    public final Object arg;
    public final ry target;

    @Override
    public final void a(mo exchange, s63 response) {
        this.target.a(this.arg, exchange, response);
    }

    public ForwardingListener(ry target, Object arg) {
        this.target = target;
        this.arg = arg;
    }
}
