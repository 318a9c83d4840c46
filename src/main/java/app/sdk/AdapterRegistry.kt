package app.sdk

import ads.network.AdNetwork
import app.banner.AuctionNotifier
import app.bidding.SdkBidAdapter

/** The real-time bidders the app has, by network: Yandex and the maker's ORTB banner bidder. */
class AdapterRegistry {
    val adapters: Map<AdNetwork, SdkBidAdapter> by lazy {
        mapOf(
            AdNetwork.YANDEX to object : SdkBidAdapter(AdNetwork.YANDEX.factory()!!) {},
            AdNetwork.BIDDING_PARTNER to AuctionNotifier(),
        )
    }

    companion object {
        private val instance = AdapterRegistry()

        fun getInstance(): AdapterRegistry = instance
    }
}
