/*
 * A click listener that passes the clicked view, together with the stored t1_2 target, to one of
 * two static t1_2 handlers.
 */
package app.wrap;

import android.view.View;

import yads.t1_2;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final t1_2 target;

    @Override
    public final void onClick(View view) {
        // Mode 0 routes to t1_2.a, and any other value routes to t1_2.b.
        switch (this.mode) {
            case 0:
                t1_2.a(this.target, view);
                return;
            default:
                t1_2.b(this.target, view);
                return;
        }
    }

    public ClickListener(t1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
