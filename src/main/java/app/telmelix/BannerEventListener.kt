/*
 * Handles the events of one banner view. On load it maps the placement to adUnitId, wraps the view
 * in a DisplayAd whose cleanup destroys the view, caches it, and reports Bid(0.0). onImpression
 * parses the impression data into adInfo and logs it; onAdClicked reuses the latest adInfo, so a
 * click before any impression logs zero revenue and the default network name.
 */
package app.telmelix

import logging.AppLogger
import app.bid.Bid
import app.bidding.AdCallback
import ads.network.AdNetwork
import ads3.BannerRequestParams
import ad.display.DisplayAd
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import yandex.model.YandexILRDModel
import kotlin.text.toDoubleOrNull

/**
 * Listener for Yandex banner ads to handle loading, clicks, and impression events.
 */
class BannerEventListener(
    val bannerView: BannerAdView,
    val provider: YandexAdProvider,
    val adUnit: BannerRequestParams,
    val adUnitId: String,
    val callback: AdCallback
) : BannerAdEventListener {

    /**
     * Holds the parsed data from the most recent impression; it is null until an impression
     * arrives with raw data that parses.
     */
    var adInfo: YandexILRDModel? = null

    override fun onAdLoaded() {
        AppLogger.tree.debug("Yandex banner ad loaded: ${bannerView.adInfo}")
        // The placement mapping is stored before the ad is cached and before the success callback
        // runs.
        provider.loader.putPlacement(adUnit.placement, adUnitId)
        val displayAd = DisplayAd(bannerView) { bannerView.destroy() }
        provider.loader.cacheDisplay(
            adUnitId,
            displayAd,
            0.0
        )
        callback.onSuccess(Bid(0.0))
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        AppLogger.tree.error("Failed to load Yandex banner ad: ${error.description}")
        callback.onFailure(error.description)
    }

    override fun onAdClicked() {
        AppLogger.tree.debug("Yandex banner ad clicked: $adInfo")
        // Registry lookup uses the constructor's adUnitId, while analytics use adUnit.adUnitId;
        // the entry is notified only after the click is logged.
        val entry = provider.registry.entryFor(adUnitId)
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        val slot = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        // The click value is revenue times 1000, so a revenueUSD of "0.002" logs 2.0.
        provider.analytics.logAdClick(
            AdNetwork.YANDEX.networkName,
            slot,
            adUnit.adUnitId,
            1000 * revenue
        )
        entry.onClicked()
    }

    override fun onLeftApplication() {
        AppLogger.tree.debug("Banner ad left application")
    }

    override fun onReturnedToApplication() {
        AppLogger.tree.debug("Banner ad returned to application")
    }

    override fun onImpression(impressionData: ImpressionData?) {
        adInfo = impressionData?.rawData?.let(provider::parseImpressionData)
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        // Currency defaults to "USD" and the network name to the SDK source name; the impression
        // logs both raw revenue and revenue times 1000.
        val netSlot = adInfo?.currency ?: "USD"
        val slot = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        AppLogger.tree.debug("Banner ILRD: $adInfo")
        provider.analytics.logAdImpression(
            AdNetwork.YANDEX.networkName,
            slot,
            adUnit.adUnitId,
            adUnit.blockId,
            netSlot,
            revenue,
            revenue * 1000
        )
    }
}
