/*
 * Implements zm1 by passing each exchange and response unchanged to the stored in1 target.
 */
package app.wrap;

import yads.in1;
import yads.mo;
import yads.s63;
import yads.zm1;

public final class ForwardingCallback implements zm1 {
    public final in1 target;

    @Override
    public final void a(mo exchange, s63 response) {
        this.target.a(exchange, response);
    }

    public ForwardingCallback(in1 target) {
        this.target = target;
    }
}
