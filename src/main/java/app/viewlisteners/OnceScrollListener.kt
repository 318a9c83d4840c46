/*
 * Runs an action once, when a scroll change first finds the view on screen, then detaches itself.
 */
package app.viewlisteners

import helpers.ComposableHelper
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import widgets.TrackedView

class OnceScrollListener(
    val flag: Ref.BooleanRef,
    val view: TrackedView,
    val action: () -> Unit
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // Nothing runs once the flag is set, whether by this listener or by any other holding the
        // same BooleanRef.
        if (!flag.element && ComposableHelper.isOnScreen(view)) {
            flag.element = true
            action()
            view.viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }
}
