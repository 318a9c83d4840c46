/*
 * Passes activity resume and pause into a VisibilityTracker2 by setting its resumed flag and
 * asking it to recompute visibility.
 */
package app.viewlisteners

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VisibilityLifecycleObserver(
    val restarter: VisibilityTracker2,
    val activity: Activity
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        restarter.resumed = true
        val view = restarter.view as View
        // Posting defers the check to a later turn of the view's message queue.
        view.post { restarter.updateVisibility(activity) }
    }

    override fun onPause(owner: LifecycleOwner) {
        restarter.resumed = false
        // Runs at once, so the tracker reports not visible.
        restarter.updateVisibility(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
