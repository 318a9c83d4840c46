/*
 * Gathers what the display-ad functions share: an IO dispatcher, the bidding controller,
 * repository, callback registry and config loader, plus holders whose storage callers cast to a
 * per-placement refresh-state map (timers), a lifecycle-observer list (impressionTracker) and a
 * placement-name set (shownPlacements).
 */
package ad.display

import ads.fullscreen.bidding.AdConfigLoader
import ads.fullscreen.bidding.BiddingController
import bidding.config.AdConfigProvider
import bidding.config.BiddingConfigLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.AdRepository

class AdManager {

    val coroutineContext: CoroutineDispatcher = Dispatchers.IO
    val adProvider: BiddingController = BiddingController.getInstance()
    val adRepository = AdRepository(9)
    val timers = CollectionHolder(2)
    val bindCallbacks: AdCallbackRegistry = AdCallbackRegistry.getInstance()
    val impressionTracker = CollectionHolder(1)

    // Shared instance, created once under the holder's lock
    val shownPlacements: CollectionHolder = CollectionHolder.instance ?: synchronized(CollectionHolder.lock) {
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating and publishing a holder.
        CollectionHolder.instance ?: CollectionHolder(0).also { CollectionHolder.instance = it }
    }
    val preloadManager: BiddingConfigLoader = AdConfigProvider.getConfigLoader()

    companion object {
        @Volatile
        var instance: AdManager? = null
        val lock = Any()
    }
}
