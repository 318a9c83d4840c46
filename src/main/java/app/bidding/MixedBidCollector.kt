/*
 * Sends a bidding request to every eligible bidder at once and gathers the bids that arrive. For
 * each bidder, run maps its name to an AdNetwork and starts a BidRequestCoroutine with async in
 * the caller's scope. Networks outside the three bidding-capable ones are skipped, as are networks
 * with no SdkBidAdapter in the registry. It then awaits all jobs together and returns only the
 * non-null results.
 */
package app.bidding

import android.app.Activity
import app.bids.BidResult
import bidding.config.BiddingConfig
import logging.AppLogger
import app.mediation.MediationComponents
import ads.network.AdNetwork
import app.sdk.AdapterRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MixedBidCollector(
    val request: BiddingConfig,
    val adapters: MediationComponents,
    val activity: Activity,
    val adUnitId: String
) {

    /**
     * Collects bids from all bidders of the request that support bidding, each in its own
     * BidRequestCoroutine.
     *
     * @param scope The CoroutineScope in which to launch bid collection jobs
     * @return All valid bids received
     */
    suspend fun run(scope: CoroutineScope): List<BidResult?> {
        val results = mutableListOf<BidResult?>()
        AppLogger.debug(
            "\uD83D\uDCE3 Starting to collect mixed-type bids from " +
                    "${request.bidders.size} bidders with timeout: ${request.timeout}ms"
        )
        val deferreds = mutableListOf<Deferred<BidResult?>>()
        // Bidders are handled in list order, so the returned bids keep request.bidders order,
        // minus skipped bidders and missing bids.
        request.bidders.forEach { bidder ->
            val network = AdNetwork.fromNetwork(bidder.name)
            AppLogger.debug("\uD83D\uDCE3 Setting up bid collection for network $network with ad type ${bidder.adType}")
            // A network in the allowed list still gets no job when the registry has no adapter for
            // it or its adapter is not an SdkBidAdapter, because as? turns that case into null.
            val deferred = if (
                listOf(
                    AdNetwork.APPLOVIN,
                    AdNetwork.BIDDING_PARTNER,
                    AdNetwork.YANDEX
                ).contains(network).not()
            ) {
                AppLogger.debug("\uD83D\uDCE3 Skipping bidder ${bidder.name} as it doesn't support bidding")
                null
            } else {
                ((adapters.registry as AdapterRegistry).adapters[network] as? SdkBidAdapter)?.let { adapter ->
                    scope.async {
                        BidRequestCoroutine(
                            bidders = adapters,
                            slot = bidder,
                            network = network,
                            request = request,
                            adapter = adapter,
                            activity = activity,
                            adUnitId = adUnitId
                        ).run()
                    }
                } ?: run {
                    AppLogger.debug("\uD83D\uDCE3 No adapter found for bidder: ${bidder.name}")
                    null
                }
            }
            deferred?.let { deferreds.add(it) }
        }
        AppLogger.debug("\uD83D\uDCE3 Waiting for ${deferreds.size} bid jobs to complete")
        // Timeouts and failed loads do not throw here, since each job returns null for them. For
        // example, three jobs with one timing out give two results. An exception thrown inside a
        // job makes awaitAll fail.
        val bids = deferreds.awaitAll().filterNotNull()
        results += bids
        AppLogger.debug("\uD83D\uDCE3 Collected ${bids.size} valid bids out of ${deferreds.size} attempts")
        bids.forEachIndexed { index, bid ->
            AppLogger.debug("\uD83D\uDCE3 Bid #$index from ${bid.bidder.network.type}: $${bid.bid.price} for ad type: ${bid.adType.javaClass.simpleName}")
        }
        return results
    }
}
