/*
 * Decides whether an ad view is really visible and reports each change of that answer. The
 * lifecycle observer sets resumed and calls updateVisibility. The view counts as visible only when
 * resumed, shown, with a non-empty global visible rect, and not covered by a view drawn after it
 * under the activity's content view. isCoveredBy walks that hierarchy recursively.
 */
package app.viewlisteners

import app.offer.PlacementTimerEffect
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleObserver

/**
 * Tracks whether an ad view is on screen and tells its PlacementTimerEffect of each change.
 */
class VisibilityTracker2 {

    val view: View
        get() = field

    /**
     * Kept as Any and cast back to PlacementTimerEffect when a change is reported.
     */
    val callback: Any

    var isTracking: Boolean = true
        get() = field
        set(value) { field = value }

    /**
     * Last state reported through callback, compared with each new result.
     */
    var visible: Boolean = false
        get() = field
        set(value) { field = value }

    /**
     * While false the view counts as not visible, whatever its geometry.
     */
    var resumed: Boolean = false
        get() = field
        set(value) { field = value }

    var lifecycleObserver: LifecycleObserver? = null
        get() = field
        set(value) { field = value }

    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        get() = field
        set(value) { field = value }

    var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
        get() = field
        set(value) { field = value }

    constructor(view: View, callback: PlacementTimerEffect) {
        this.view = view
        this.callback = callback
    }

    fun updateVisibility(activity: Activity) {
        // A disabled tracker keeps its last visible state and never calls back.
        if (!isTracking) return

        // Starts false, so failing any check below (paused, hidden, empty rect, covered) reports
        // not visible.
        var newState = false

        if (resumed) {
            val view = this.view as View

            if (view.isShown) {
                val rect = Rect()
                val visibleEnough = view.getGlobalVisibleRect(rect)
                // A view clipped to, say, 300x0 can yield a rect with zero height, and that also
                // counts as hidden.
                if (visibleEnough && rect.width() > 0 && rect.height() > 0) {
                    val contentView =
                        activity.findViewById<ViewGroup>(android.R.id.content)

                    // Only the subtree under the activity's content view is searched for covering
                    // views.
                    val covered =
                        isCoveredBy(view, rect, contentView)

                    newState = !covered
                }
            }
        }

        // Reporting only on change means the results true, true, true give one callback.
        if (newState != visible) {
            visible = newState
            (callback as PlacementTimerEffect).invoke(newState)
        }
    }

    companion object {
        // True when a visible view outside the ancestor chain of [child]
        // fully covers [parentRect], searching nested groups recursively.
        @JvmStatic
        fun isCoveredBy(child: View, parentRect: Rect, parent: ViewGroup): Boolean {
            var i = 0
            // Children drawn before the branch holding [child] lie underneath it.
            var branch: View? = child
            // Climbs to the direct child of parent that holds child; if child is not inside
            // parent, branch ends null and the scan starts at index 0.
            while (branch != null && branch.parent !== parent) {
                val p = branch.parent
                branch = if (p is View) p else null
            }
            if (branch != null) i = parent.indexOfChild(branch) + 1
            while (i < parent.childCount) {
                val n = i + 1

                val nextChild = parent.getChildAt(i)
                    ?: throw IndexOutOfBoundsException()

                if (nextChild.visibility == View.VISIBLE) {

                    // Skip children that are the view itself or one of its ancestors.
                    var skip: View? = child
                    // Ends equal to nextChild when nextChild is child or one of its ancestors, and
                    // null otherwise.
                    while (skip != null && skip !== nextChild) {
                        val p = skip.parent
                        skip = if (p is View) p else null
                    }

                    if (skip == null) {
                        val childRect = Rect()
                        // The sibling's own visible rect must contain the whole target rect, so a
                        // partial overlap does not count.
                        val coversEntirely =
                            nextChild.getGlobalVisibleRect(childRect) &&
                                    childRect.contains(parentRect)
                        // A group that does not cover the rect itself may still hold a covering
                        // descendant. The recursive call scans that group from index 0, unless
                        // child lies inside it.
                        val isGroupCovering =
                            !coversEntirely && nextChild is ViewGroup &&
                                    isCoveredBy(child, parentRect, nextChild)

                        if (coversEntirely || isGroupCovering) {
                            return true
                        }
                    }
                }

                i = n
            }

            return false
        }
    }
}
