package ads.fullscreen.bidding

import logging.AppLogger

/**
 * 📣 The callbacks of one placement's ad: DisplayCallbacks, StandardFullscreenCallbacks,
 * RewardedCallbacks, or NoPreload when none is registered.
 */
interface PreloadRequest {
    val onAdShown: () -> Unit
    val onAdFailed: (String) -> Unit

    fun log(message: String) = AppLogger.debug(message)

    /** The bidding round's name for onAdShown. */
    fun onSuccess() = onAdShown()

    /** What runs once a waterfall ad is attached: onAdShown. */
    fun getAfterLoad(): () -> Unit = onAdShown

    /** The bidding round's name for onAdFailed. */
    fun onFailure(message: String) = onAdFailed(message)
}

/** The registry's name for the callbacks' common type. */
typealias AdCallback = PreloadRequest

/** No callbacks registered: every event is dropped. */
object NoPreload : PreloadRequest {
    override val onAdShown: () -> Unit = {}
    override val onAdFailed: (String) -> Unit = {}
}

/**
 * Stands for one callback of [callback] in the copy the registry keeps: 0 onAdClick and 1
 * onAdClosed of a standard fullscreen ad, 2 onRewarded of a rewarded ad, 3 onAdOpened of a
 * display ad. [bridge] is the registry's shared lifecycle bridge.
 */
class AdCallbackHook(val bridge: Any?, val callback: PreloadRequest, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> (callback as StandardFullscreenCallbacks).onAdClick()
            1 -> (callback as StandardFullscreenCallbacks).onAdClosed()
            2 -> (callback as RewardedCallbacks).onRewarded()
            else -> (callback as DisplayCallbacks).onAdOpened()
        }
    }
}
