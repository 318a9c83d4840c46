/*
 * Runs an action once, when a global layout pass first finds the view on screen, sharing its flag
 * with a paired scroll listener.
 */
package app.viewlisteners

import helpers.ComposableHelper
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import widgets.TrackedView

class OnceLayoutListener(
    val flag: Ref.BooleanRef,
    val view: TrackedView,
    val action: () -> Unit,
    val scrollListener: OnceScrollListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!flag.element && ComposableHelper.isOnScreen(view)) {
            flag.element = true
            action()

            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Removing the scroll listener as well stops the other trigger from firing later.
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }
}
