/*
 * Requests one bid from one ad network within the request's timeout and wraps the outcome for the
 * collector. run builds the ad unit through the factory and hands it, with the adapter, to a
 * BidRequestJob inside withTimeoutOrNull. A non-null bid becomes a BidResult that pairs the
 * adapter, a copy of the bid and the ad unit. A timeout and a failed bid both yield null.
 */
package app.bidding

import android.app.Activity
import app.adunits.AdUnit
import app.bid.Bid
import app.bids.BidResult
import bidding.config.BiddingConfig
import bidding.config.BidderConfig
import app.factories.AdUnitFactory
import logging.AppLogger
import app.mediation.MediationComponents
import ads.network.AdNetwork
import kotlinx.coroutines.withTimeoutOrNull

class BidRequestCoroutine(
    val bidders: MediationComponents,
    val slot: BidderConfig,
    val network: AdNetwork,
    val request: BiddingConfig,
    val adapter: SdkBidAdapter,
    val activity: Activity,
    val adUnitId: String
) {
    suspend fun run(): BidResult? {
        // Both casts are unchecked, so a factory of another type, or a created object that is not
        // an AdUnit, throws ClassCastException here instead of producing null.
        val adUnit = (bidders.adUnitFactory as AdUnitFactory)
            .create(
                slot.adUnit,
                slot.adType
            ) as AdUnit
        val adType = adUnit::class.java.simpleName
        AppLogger.debug(
            "\uD83D\uDCE3 Requesting bid from ${network.name} for ad type: " +
                    "$adType with ad unit: ${adUnit.adUnitId}"
        )
        // withTimeoutOrNull reads request.timeout as milliseconds. When that time elapses, the job
        // is cancelled and bid becomes null, which is the same result as an adapter that reports
        // failure.
        val bid = withTimeoutOrNull(request.timeout) {
            BidRequestJob(
                network = network,
                request = request,
                slot = slot,
                adapter = adapter,
                activity = activity,
                adUnit = adUnit,
                adUnitId = adUnitId
            ).run()
        }
        return if (bid == null) {
            AppLogger.debug("\uD83D\uDCE3 ❌ No bid received from ${network.name} for ad type $adType: (timed out or failed)")
            null
        } else {
            AppLogger.debug("\uD83D\uDCE3 ✅ Received valid bid from ${network.name} for ad type $adType: $${bid.price}")
            // The new Bid carries the same price and notice URLs, paired with this adapter and
            // ad unit.
            BidResult(
                adapter,
                Bid(bid.price, bid.lossUrl, bid.winUrl),
                adUnit
            )
        }
    }
}
