package admanager

import ads.network.AdNetwork
import app.context.AppContextProvider
import logging.AppLogger

/**
 * Starts the ad networks' SDKs at app start: the Yandex Mobile Ads SDK and the maker's ORTB
 * banner bidder. A network already started or starting is left alone.
 */
class AdsManager {
    fun initialize(mode: Int) {
        AppLogger.debug("Initializing ad SDKs ($mode)")
        val context = AppContextProvider.appContext()
        for (network in listOf(AdNetwork.YANDEX, AdNetwork.BIDDING_PARTNER)) {
            network.factory()?.initialize2(context)
        }
    }
}
