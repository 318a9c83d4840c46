/*
 * Runs an ad auction over every active waterfall entry at once, with one async job per entry in
 * the receiver scope. Each job finds the adapter for its network, builds request params and loads
 * an ad under the config timeout. It yields either Success or AdResult.Empty. Results are awaited
 * in config order, so the earliest-listed success wins even if a later entry finished first, and
 * the other jobs are then cancelled. The winner is attached and the after-load callback runs only
 * when the auction has ended or the params are an AdSizeSpec.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Optional

internal suspend fun CoroutineScope.runParallelWaterfall(
    auctionConfig: BiddingConfig,
    adManager: AdManager,
    priceFloor: Double,
    activity: Activity,
    placeHolderId: String,
    extras: Optional<*>,
    isAuctionEnded: () -> Boolean
) {

    AppLogger.log("📣 Starting parallel waterfall auction with ${auctionConfig.timeout}ms timeout")


    //GET ALL THE WATERFALL NETWORKS FROM CONFIG
    val waterfalls = auctionConfig.getActiveWaterfalls()

    val jobs = waterfalls.map { wf ->
            async {

                //FIND THE ADAPTER
                val network = AdNetwork.fromNetwork(wf.name)
                // An entry whose network has no adapter, or whose adapter is not an
                // AdLoaderDelegate, ends as Empty below.
                val adapterEntry = adManager.service.getAdapters()[network]

                //FIND THE ADAPTER DELEGATE, IT'S A CAST
                val adapter = adapterEntry as? AdLoaderDelegate<*, *, *>

                //GET THE NAME OF THE WATERFALL
                val adapterName = wf.name

                //LOG AND SKIP IF THE ADAPTER IS NULL/MISSING
                if (adapter == null) {
                    AppLogger.log("📣 No adapter found for waterfall: $adapterName")
                    return@async AdResult.Empty
                }

                //GET AD UNIT ID
                val adUnitId = wf.adUnit
                if (adUnitId.isEmpty()) {
                    AppLogger.log("📣 ❌ Empty ad unit ID for waterfall: $adapterName")
                    return@async AdResult.Empty
                }

                AppLogger.log("📣 Trying ${network.name} with price floor: $priceFloor, adUnit: $adUnitId")

                val adRequestParams = adManager.store.buildRequest(adUnitId, wf.adType)

                // null when the load did not finish within the timeout
                val success = withTimeoutOrNull(auctionConfig.timeout) {
                    // The floor sent is scaled per entry: a floor of 2.0 with priceFloorFactor 0.5
                    // sends 1.0.
                    adapter.loadAd(
                        activity,
                        adRequestParams,
                        placeHolderId,
                        AdLayout.fromName(auctionConfig.layout),
                        resolveBannerSize(wf.adSize, auctionConfig.adSize),
                        extras,
                        priceFloor * wf.priceFloorFactor
                    )
                }

                // A null from the timeout and a false result both fall through to Empty.
                if (success == true) {
                    AppLogger.log("📣 ✅ ${network.name} waterfall ad loaded successfully with $priceFloor price floor")
                    return@async Success(adapter, adRequestParams)
                }

                AppLogger.log("📣 ❌ ${network.name} waterfall failed to load ad with $priceFloor price floor")

                AdResult.Empty
            }
        }

    var winner: Success? = null
    var winningJobIndex = -1

    for (indexedValue in jobs.withIndex()) {
            // Awaiting in list order blocks on each earlier job even when a later one has already
            // succeeded.
            val result = indexedValue.value.await()

            when (result) {
                is Success -> {
                    winner = result
                    winningJobIndex = indexedValue.index
                    break
                }
                AdResult.Empty -> continue
            }
        }

    if (winner == null) {
        for (job in jobs) {
            if (job.isActive) {
                job.cancel()
            }
        }
        // This is reached only when every job produced Empty, and the exception goes to this
        // function's caller.
        throw IllegalStateException("No waterfall loaded")
    }

    for (indexedValue in jobs.withIndex()) {
        val index = indexedValue.index
        val job = indexedValue.value

        if (index == winningJobIndex) {
            continue
        }

        // Jobs listed before the winner have already completed, so cancelling them has no effect;
        // later ones may still be loading.
        job.cancel()
    }

    val loadedAdRequestParams = winner.adType
    // Otherwise the loaded ad stays unattached and no after-load callback runs.
    if ((isAuctionEnded.invoke() || loadedAdRequestParams is AdSizeSpec)) {
        winner.adapter.attach(activity, loadedAdRequestParams, placeHolderId)
            adManager.config.forLabel(placeHolderId).getAfterLoad().invoke()
    }
}
