package bidding

import ads.network.AdNetwork
import ads3.AdRequestParams
import ads3.AdSizeBase
import android.app.Activity
import app.ads.AdLoaderDelegate
import app.bidding.SdkBidAdapter
import app.sdk.AdapterRegistry
import java.util.Optional
import logging.AppLogger

/** The networks' adapters as waterfall entries, by network. */
class BiddingService {
    fun getAdapters(): Map<AdNetwork, AdLoaderDelegate<*, *, *>> =
        AdapterRegistry.getInstance().adapters.mapValues { WaterfallEntry(it.value) }

    /**
     * Loads through the bidder's own SDK request. The floor is the SDK's to apply (its ad units
     * carry their floors); an ad that comes back counts as loaded above it.
     */
    class WaterfallEntry(override val loader: SdkBidAdapter) : AdLoaderDelegate<SdkBidAdapter, AdRequestParams, AdSizeBase> {
        override suspend fun loadAd(
            activity: Activity,
            request: AdRequestParams,
            placement: String,
            layoutId: Int,
            size: AdSizeBase,
            extras: Optional<*>,
            priceFloor: Double,
        ): Boolean {
            AppLogger.debug("📣 Waterfall request to ${loader.network.type} at floor $priceFloor")
            return loader.initializeAndBid(activity, request, placement, layoutId, "" to size) != null
        }

        override suspend fun attach(activity: Activity, request: AdRequestParams, placement: String) {
            loader.show(activity, request, placement)
        }
    }

    companion object {
        fun create(): BiddingService = BiddingService()
    }
}
