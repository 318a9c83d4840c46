package app.postbid

import ads.waterfall.AdManager
import ads.waterfall.runParallelWaterfall
import ads.waterfall.runSequentialWaterfall
import android.app.Activity
import bidding.config.BiddingConfig
import bidding.config.WaterfallLoadingMode
import java.util.Optional
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import logging.AppLogger

/**
 * Runs the placement's post-bid waterfall against the best real-time bid: all entries at once or
 * one after another, by the config's waterfall_loading_mode. Throws when no entry loads.
 */
class PostBidder {
    private val adManager = AdManager()

    suspend fun runPostBidding(
        activity: Activity,
        config: BiddingConfig,
        placementId: String,
        extras: Optional<Any>,
        originalBidPrice: Double,
        onPreloaded: () -> Boolean,
    ) {
        if (config.waterfallLoadingMode == WaterfallLoadingMode.PARALLEL) {
            coroutineScope {
                runParallelWaterfall(config, adManager, originalBidPrice, activity, placementId, extras, onPreloaded)
            }
        } else {
            AppLogger.info("📣 Starting sequential waterfall auction with ${config.timeout}ms timeout")
            withTimeout(config.timeout) {
                runSequentialWaterfall(config, adManager, originalBidPrice, activity, placementId, extras, onPreloaded)
            }
        }
    }
}
