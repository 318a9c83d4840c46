/*
 * Performs the bid call for one ad unit: it resolves the configured layout name to a layout value,
 * then asks the adapter to initialize its SDK and load a bid.
 */
package app.bidding

import android.app.Activity
import app.adunits.AdUnit
import app.bid.Bid
import bidding.config.BiddingConfig
import bidding.config.BidderConfig
import ad.display.LayoutUtils as AdLayout
import adsize.resolveBannerSize
import logging.AppLogger
import ads.network.AdNetwork

class BidRequestJob(
    val network: AdNetwork,
    val request: BiddingConfig,
    val slot: BidderConfig,
    val adapter: SdkBidAdapter,
    val activity: Activity,
    val adUnit: AdUnit,
    val adUnitId: String
) {

    suspend fun run(): Bid? {
        AppLogger.debug("📣 Waiting for bid from ${network.name}")
        val layout = AdLayout.layoutFromName(request.layout)
        // sizes pairs the slot's raw ad size with the banner size resolved from it and the
        // request's ad size. The adapter passes it on only for banner units.
        return adapter.initializeAndBid(
            activity = activity,
            adUnit = adUnit,
            adUnitId = adUnitId,
            layout = layout,
            sizes = slot.adSize to resolveBannerSize(slot.adSize, request.adSize)
        )
    }
}
