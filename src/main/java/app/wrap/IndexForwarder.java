/*
 * Implements m82 by passing each index it receives unchanged to the b method of the stored dc0.
 */
package app.wrap;

import yads.dc0;
import yads.m82;

public final class IndexForwarder implements m82 {
    public final dc0 target;

    public final void a(int i) {
        this.target.b(i);
    }

    public IndexForwarder(dc0 target) {
        this.target = target;
    }
}
