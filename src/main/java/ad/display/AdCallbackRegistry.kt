package ad.display

import ads.fullscreen.bidding.AdCallback
import ads.fullscreen.bidding.AdCallbackHook
import ads.fullscreen.bidding.NoPreload
import java.util.LinkedHashMap

class AdCallbackRegistry {

    /**
     * One bridge instance is shared by every hook built in setCallback.
     */
    val lifecycleBridge: A3.p_2 = A3.p_2(7)

    // Store ad callbacks for different ad types
    val callbacks = LinkedHashMap<String, AdCallback>()
    val pendingCallbacks = LinkedHashMap<String, Any?>()

    companion object {
        // Volatile so that a write is seen by readers on other threads.
        @Volatile
        internal var instance: AdCallbackRegistry? = null
    }

    fun getCallback(placement: String): AdCallback {
        // A missing placement returns the default without storing it. A stored callback of another
        // subtype makes the cast throw ClassCastException.
        return callbacks.getOrDefault(placement, NoPreload) as AdCallback
    }

    fun getDisplayCallback(placement: String): AdCallback.Display {
        // For example, a placement set with a Rewarded callback throws here.
        return callbacks.getOrDefault(placement, AdCallback.Display()) as AdCallback.Display
    }

    // Retrieve rewarded callback for a specific placement
    fun getRewardedCallback(placement: String): AdCallback.Rewarded {
        return callbacks.getOrDefault(
            placement,
            AdCallback.Rewarded()
        ) as AdCallback.Rewarded
    }


    fun getFullscreenCallback(placement: String): AdCallback.StandardFullscreen {
        return callbacks.getOrDefault(
            placement,
            AdCallback.StandardFullscreen()
        ) as AdCallback.StandardFullscreen
    }

    // Store callback for any ad type
    fun setCallback(placement: String, callback: AdCallback) {
        // Wrap the callback with hooks bound to the lifecycle bridge
        val wrappedCallback: AdCallback = when (callback) {
            is AdCallback.StandardFullscreen -> {
                // Only onAdStarted and onAdCompleted become hooks. Each hook gets a distinct
                // index, 0 to 3 across the callback types.
                AdCallback.StandardFullscreen(
                    onAdShown = (callback as AdCallback.StandardFullscreen).onAdShown,
                    onAdFailed = (callback as AdCallback.StandardFullscreen).onAdFailed,
                    onAdStarted = AdCallbackHook(lifecycleBridge, callback, 0),
                    onAdCompleted = AdCallbackHook(lifecycleBridge, callback, 1)
                )
            }

            is AdCallback.Rewarded -> {
                AdCallback.Rewarded(
                    onAdShown = (callback as AdCallback.Rewarded).onAdShown,
                    onAdFailed = (callback as AdCallback.Rewarded).onAdFailed,
                    onAdFullyWatched = AdCallbackHook(lifecycleBridge, callback, 2),
                    onAdClick = (callback as AdCallback.Rewarded).onAdClick,
                    onAdClosed = (callback as AdCallback.Rewarded).onAdClosed
                )
            }

            is AdCallback.Display -> {
                (callback as AdCallback.Display).copy(
                    onAdStarted = AdCallbackHook(lifecycleBridge, callback, 3)
                )
            }

            is NoPreload -> callback

            else -> throw NoWhenBranchMatchedException()
        }
        // Replaces any earlier callback for the placement.
        callbacks[placement] = wrappedCallback
    }
}
