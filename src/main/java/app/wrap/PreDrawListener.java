/*
 * A pre-draw listener that returns the result of one of four static checks on its stored source,
 * chosen by mode.
 */
package app.wrap;

import android.view.ViewTreeObserver;

import com.vungle.ads.internal.ImpressionTracker;
import com.yandex.div.core.view.OnPreDrawListeners;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

import yads.qv2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object source;

    @Override
    public final boolean onPreDraw() {
        // The boolean returned here goes straight to the view tree, where false cancels the
        // current drawing pass.
        switch (this.mode) {
            case 0:
                return qv2.a((qv2) this.source);
            case 1:
                return ImpressionTracker.a((ImpressionTracker) this.source);
            case 2:
                // Mode 2 expects a gd.a_2 as its source, not an OnPreDrawListeners instance.
                return OnPreDrawListeners.a((gd.a_2) this.source);
            default:
                return VisibilityTracker.a((VisibilityTracker) this.source);
        }
    }

    public PreDrawListener(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
