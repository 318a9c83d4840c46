/*
 * Routes touch events from an ad view to one of four static handlers on InMobiAdActivity, picked
 * by the kind fixed at construction. The handler's boolean is returned unchanged, so the handler
 * decides whether the touch is consumed.
 */
package app.interop;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            // Every kind other than 0, 1 or 2, negatives included, ends up here.
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
