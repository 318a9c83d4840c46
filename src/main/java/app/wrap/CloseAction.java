/*
 * Implements et by passing its stored i41 target to z70.a on each call to a().
 */
package app.wrap;

import yads.et;
import yads.i41;
import yads.z70;

public final class CloseAction implements et {
    public final i41 target;

    public CloseAction(i41 target) {
        this.target = target;
    }

    public final void a() {
        z70.a(this.target);
    }
}
