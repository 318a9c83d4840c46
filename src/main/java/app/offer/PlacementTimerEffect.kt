package app.offer

import ad.display.AdRefreshCallback
import ad.display.AdRefreshJob
import ad.display.AdRefreshState
import ad.display.CollectionHolder
import ad.display.RefreshState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Told by the placement's VisibilityTracker2 each time its ad view comes on or leaves the screen.
 * Visible time counts down the state's remainingTime: when it runs out the ad is refreshed. Each
 * appearance counts down remainingAppearances: the appearance that reaches 0 refreshes at once.
 */
class PlacementTimerEffect internal constructor(
    private val timers: CollectionHolder,
    private val placement: String,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val owner: LifecycleOwner,
    private val refreshCallback: AdRefreshCallback,
    private val refreshState: RefreshState,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val state = stateRef.element as AdRefreshState
        if (visible) {
            if (state.isTimerRunning) return
            state.remainingAppearances -= 1
            if (state.remainingAppearances <= 0) state.remainingTime = 0
            AppLogger.log("Ad of $placement visible, refresh in ${state.remainingTime} ms")
            state.startTime = System.currentTimeMillis()
            state.isTimerRunning = true
            state.timeBasedJob = owner.lifecycleScope.launch { AdRefreshJob(state, ::refresh).run() }
        } else if (state.isTimerRunning) {
            state.timeBasedJob?.cancel()
            state.isTimerRunning = false
            val shown = System.currentTimeMillis() - state.startTime
            state.remainingTime = (state.remainingTime - shown).coerceAtLeast(0)
            AppLogger.log("Ad of $placement hidden, ${state.remainingTime} ms left before refresh")
        }
    }

    /** Stops refreshing this ad, forgets its state and starts the next one. */
    private fun refresh() {
        (stateRef.element as AdRefreshState).unbind(owner)
        (timers.storage as ConcurrentHashMap<*, *>).remove(placement)
        refreshCallback.invoke(refreshState)
    }
}
