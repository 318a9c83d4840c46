/*
 * Relays a Yandex app-open ad's show, failure, dismiss and click events to the fullscreen
 * callbacks, and reports impressions and clicks to analytics with the impression's revenue.
 */
package app.telmelix

import ads.fullscreen.bidding.StandardFullscreenCallbacks
import ads.network.AdNetwork
import ads3.VariantAdSizeOne
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import logging.AppLogger
import yandex.model.YandexILRDModel

/**
 * Yandex app-open ad event listener: forwards show, dismiss, failure and click to the callbacks,
 * and impressions and clicks to analytics, as the interstitial listener does.
 */
class AppOpenEventListener(
    val callback: StandardFullscreenCallbacks,
    val provider: YandexAdProvider,
    val adData: VariantAdSizeOne,
    val placement: String,
) : AppOpenAdEventListener {
    /**
     * Set by onAdImpression; a click before any impression, or an impression without data, reports
     * revenue 0 and the default Yandex source.
     */
    var adInfo: YandexILRDModel? = null

    override fun onAdShown() {
        AppLogger.tree.debug("Yandex app open ad shown")
        callback.onAdShown()
    }

    override fun onAdFailedToShow(adError: AdError) {
        AppLogger.tree.error("Failed to show Yandex app open ad: ${adError.description}")
        callback.onAdFailed(adError.description)
    }

    override fun onAdDismissed() {
        AppLogger.tree.debug("Yandex app open ad dismissed")
        callback.onAdClosed()
    }

    override fun onAdClicked() {
        // revenueUSD is text; a missing or unparseable value counts as 0.0.
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        val source = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        // Revenue per thousand impressions: 0.0025 USD is sent as 2.5.
        provider.analytics.logAdClick(AdNetwork.YANDEX.networkName, source, adData.adUnitId, revenue * 1000)
        callback.onAdClick()
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        // Replaces the previous impression's data, so a null impressionData clears it.
        adInfo = impressionData?.rawData?.let(provider::parseImpressionData)
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        val source = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        AppLogger.tree.debug("Ad Impression App Open: $adInfo")
        // Currency falls back to USD when the impression data names none.
        provider.analytics.logAdImpression(
            AdNetwork.YANDEX.networkName, source, adData.adUnitId, placement,
            adInfo?.currency ?: "USD", revenue, revenue * 1000
        )
    }
}
