package ad.display

import ads.fullscreen.bidding.AdCallback
import ads.fullscreen.bidding.AdCallbackHook
import ads.fullscreen.bidding.NoPreload
import ads.fullscreen.bidding.DisplayCallbacks
import ads.fullscreen.bidding.RewardedCallbacks
import ads.fullscreen.bidding.StandardFullscreenCallbacks
import java.util.LinkedHashMap

class AdCallbackRegistry {

    /**
     * One bridge instance is shared by every hook built in setCallback.
     */
    val lifecycleBridge: Any? = null

    // Store ad callbacks for different ad types
    val callbacks = LinkedHashMap<String, AdCallback>()
    val pendingCallbacks = LinkedHashMap<String, Any?>()

    companion object {
        // Volatile so that a write is seen by readers on other threads.
        @Volatile
        internal var instance: AdCallbackRegistry? = null

        /** The shared registry, created on first use. */
        fun getInstance(): AdCallbackRegistry = instance ?: synchronized(this) {
            instance ?: AdCallbackRegistry().also { instance = it }
        }

        /** The callers' other names for the shared registry. */
        val DEFAULT_LISTENER get() = this

        fun create(): AdCallbackRegistry = getInstance()
    }

    fun getCallback(placement: String): AdCallback {
        // A missing placement returns the default without storing it. A stored callback of another
        // subtype makes the cast throw ClassCastException.
        return callbacks.getOrDefault(placement, NoPreload) as AdCallback
    }

    /** The waterfall's name for [getCallback]. */
    fun forLabel(placement: String): AdCallback = getCallback(placement)

    fun getDisplayCallback(placement: String): DisplayCallbacks {
        // For example, a placement set with a Rewarded callback throws here.
        return callbacks.getOrDefault(placement, DisplayCallbacks()) as DisplayCallbacks
    }

    // Retrieve rewarded callback for a specific placement
    fun getRewardedCallback(placement: String): RewardedCallbacks {
        return callbacks.getOrDefault(
            placement,
            RewardedCallbacks({}, {}, {}, {}, {})
        ) as RewardedCallbacks
    }


    fun getFullscreenCallback(placement: String): StandardFullscreenCallbacks {
        return callbacks.getOrDefault(
            placement,
            StandardFullscreenCallbacks()
        ) as StandardFullscreenCallbacks
    }

    // Store callback for any ad type
    fun setCallback(placement: String, callback: AdCallback) {
        // Wrap the callback with hooks bound to the lifecycle bridge
        val wrappedCallback: AdCallback = when (callback) {
            is StandardFullscreenCallbacks -> {
                // Only onAdClick and onAdClosed become hooks. Each hook gets a distinct
                // index, 0 to 3 across the callback types.
                StandardFullscreenCallbacks(
                    onAdShown = callback.onAdShown,
                    onAdFailed = callback.onAdFailed,
                    onAdClick = AdCallbackHook(lifecycleBridge, callback, 0),
                    onAdClosed = AdCallbackHook(lifecycleBridge, callback, 1)
                )
            }

            is RewardedCallbacks -> {
                RewardedCallbacks(
                    onAdShown = callback.onAdShown,
                    onAdFailed = callback.onAdFailed,
                    onRewarded = AdCallbackHook(lifecycleBridge, callback, 2),
                    onAdClick = callback.onAdClick,
                    onAdClosed = callback.onAdClosed
                )
            }

            is DisplayCallbacks -> {
                callback.copy(
                    onAdOpened = AdCallbackHook(lifecycleBridge, callback, 3)
                )
            }

            is NoPreload -> callback

            else -> throw NoWhenBranchMatchedException()
        }
        // Replaces any earlier callback for the placement.
        callbacks[placement] = wrappedCallback
    }
}
