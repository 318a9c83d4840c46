package ad.display

import androidx.lifecycle.LifecycleOwner
import app.viewlisteners.VisibilityTracker2

internal data class AdRefreshState(
    var timeBasedJob: vd.B0_2? = null,
    var visibilityTracker: VisibilityTracker2? = null,
    var remainingTime: Long,
    var remainingAppearances: Int,
    var isTimerRunning: Boolean = false,
    var startTime: Long = 0
) {
    /**
     * The layout and scroll listeners are nulled, so a second unbind skips them. multicastLambda
     * stays set and is removed again.
     */
    fun unbind(lifecycleOwner: LifecycleOwner) {
        // Remove the observer when unbinding
        timeBasedJob?.cancel()
        visibilityTracker?.apply {
            isTracking = false
            multicastLambda?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            layoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            scrollListener?.let { view.viewTreeObserver.removeOnScrollChangedListener(it) }
            layoutListener = null
            scrollListener = null
        }
    }
}
