/*
 * Handles a failed refresh load: it stops the shimmer, replaces the placement's refresh state with
 * one that has a single remaining appearance, re-registers the binder as the pending listener,
 * launches a repository fetch, then passes the error to the original onAdFailed.
 */
package ad.display

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.fullscreen.bidding.DisplayCallbacks
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

class RefreshFailureHandler(
    private val placeholder: AdPlaceholder,
    private val refreshState: RefreshState,
    private val manager: AdManager,
    private val placement: String,
    private val bindCallbackRef: Ref.ObjectRef<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val adUnit: DisplayCallbacks,
    private val activity: Activity,
) : (String) -> Unit {

    override fun invoke(error: String) {
        AppLogger.log("Failed to load display ad on refresh")
        placeholder.stopShimmer()

        // Reset the placement's refresh state to a single remaining appearance
        val withRemainingAppearance =
            AdRefreshState(remainingTime = refreshState.lastShownTime, remainingAppearances = 1)

        (refreshState.timers.storage as ConcurrentHashMap<String, AdRefreshState>)[refreshState.placement] =
            withRemainingAppearance

        // The map and the shared state slot now hold the same new object, so code reading either
        // sees the reset state.
        refreshState.bindCallbackRef.element = withRemainingAppearance

        // bindCallbackRef is DisplayAdSetup's scope slot holding the DisplayAdBinder, so the
        // fetched ad is bound through it.
        manager.bindCallbacks.pendingCallbacks[placement] =
            bindCallbackRef.element as AdEventListener
        // Launched in lifecycleScope, so the fetch is cancelled if the owner is destroyed; its
        // result is not used here.
        lifecycleOwner.lifecycleScope.launch {
            manager.adRepository.fetchAd(activity, placement)
        }

        // adUnit is the unwrapped callbacks, so the caller's own failure handler gets the error
        // rather than this handler again.
        adUnit.onAdFailed(error)
    }
}
