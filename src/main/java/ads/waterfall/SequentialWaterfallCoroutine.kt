/*
 * Tries each active waterfall entry one after another in config order and stops at the first
 * adapter that reports a loaded ad. No timeout is put around each load. Entries with no matching
 * adapter or an empty ad unit are skipped. If every entry fails, an IllegalStateException is
 * thrown.
 */
package ads.waterfall

import android.app.Activity
import app.ads.AdLoaderDelegate
import bidding.config.BiddingConfig
import adsize.resolveBannerSize
import logging.AppLogger
import ads3.AdSizeSpec
import ad.display.LayoutUtils as AdLayout
import ads.network.AdNetwork
import java.util.Optional

internal suspend fun runSequentialWaterfall(
    auctionConfig: BiddingConfig,
    adManager: AdManager,
    priceFloor: Double,
    activity: Activity,
    placeHolderId: String,
    extras: Optional<*>,
    isAuctionEnded: () -> Boolean
) {

    val waterfalls = auctionConfig.getActiveWaterfalls()

    for (adapterConfig in waterfalls) {

            val network = AdNetwork.fromNetwork(adapterConfig.name)
            // A missing adapter, or one that is not an AdLoaderDelegate, leaves adapter null and
            // skips the entry.
            val adapterEntry = adManager.service.getAdapters()[network]
            val adapter = adapterEntry as? AdLoaderDelegate<*, *, *>

            val waterfaNetworkName = adapterConfig.name

            if (adapter == null) {
                AppLogger.log("📣 No adapter found for waterfall: $waterfaNetworkName")
                continue
            }

            val adUnitId = adapterConfig.adUnit
            if (adUnitId.isEmpty()) {
                AppLogger.log("📣 ❌ Empty ad unit ID for waterfall: $waterfaNetworkName")
                continue
            }

            AppLogger.log("📣 Trying ${network.name} with price floor: $priceFloor, adUnit: $adUnitId")

            val adRequestParams = adManager.store.buildRequest(adUnitId, adapterConfig.adType)
            // Each load is awaited before the next entry is tried. The floor sent is scaled, so
            // 2.0 times a factor of 0.5 gives 1.0.
            val result = adapter.loadAd(
                activity,
                adRequestParams,
                placeHolderId,
                AdLayout.fromName(auctionConfig.layout),
                resolveBannerSize(adapterConfig.adSize, auctionConfig.adSize),
                extras,
                priceFloor * adapterConfig.priceFloorFactor
            )

            if (result) {
                AppLogger.log("📣 ✅ ${network.name} waterfall ad loaded successfully with $priceFloor price floor")

                // Attaching and the after-load callback happen only if the auction has ended or
                // the params are an AdSizeSpec; either way the function then returns.
                if ((isAuctionEnded.invoke() || adRequestParams is AdSizeSpec)) {
                    adapter.attach(activity, adRequestParams, placeHolderId)

                    adManager.config.forLabel(placeHolderId).getAfterLoad().invoke()
                }

                return
            }

            AppLogger.log("📣 ❌ ${network.name} waterfall failed to load ad with $priceFloor price floor")
    }

    throw IllegalStateException("No waterfall loaded")
}
