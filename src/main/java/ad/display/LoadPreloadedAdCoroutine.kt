/*
 * Runs the config loader's lookup for a placement on the manager's IO dispatcher.
 */
package ad.display

import bidding.config.BiddingConfig
import kotlinx.coroutines.withContext

suspend fun AdManager.loadPreloadedAd(
    placementName: String
): BiddingConfig? = withContext(this.coroutineContext) {
    preloadManager.loadConfig(placementName)
}
