package ads.fullscreen.bidding

import android.app.Activity

/**
 * A preload coordinator over the shared config loader: preload loads the configs of the
 * placements and starts a load-only round for each one its canPreload allows.
 */
abstract class FullscreenAdHandler : AdConfigLoader() {
    val biddingController: BiddingController get() = delegate as BiddingController

    /** The shared loader the configs come from. */
    val adHandler: AdConfigLoader get() = source as AdConfigLoader

    open suspend fun preload(activity: Activity) = preloadAll(activity)

    suspend fun init(activity: Activity) = preload(activity)
}
