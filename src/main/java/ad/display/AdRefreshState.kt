package ad.display

import androidx.lifecycle.LifecycleOwner
import app.viewlisteners.VisibilityTracker2
import kotlinx.coroutines.Job

internal data class AdRefreshState(
    var timeBasedJob: Job? = null,
    var visibilityTracker: VisibilityTracker2? = null,
    var remainingTime: Long,
    var remainingAppearances: Int,
    var isTimerRunning: Boolean = false,
    var startTime: Long = 0
) {
    /**
     * The layout and scroll listeners are nulled, so a second unbind skips them. lifecycleObserver
     * stays set and is removed again.
     */
    fun unbind(lifecycleOwner: LifecycleOwner) {
        // Remove the observer when unbinding
        timeBasedJob?.cancel()
        visibilityTracker?.apply {
            isTracking = false
            lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            layoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            scrollListener?.let { view.viewTreeObserver.removeOnScrollChangedListener(it) }
            layoutListener = null
            scrollListener = null
        }
    }
}
