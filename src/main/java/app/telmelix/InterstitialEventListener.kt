/*
 * Forwards interstitial show-time events to StandardFullscreenCallbacks and logs clicks and
 * impressions to provider.analytics. Revenue data arrives only with onAdImpression and is kept in
 * adInfo, so a click reported before any impression logs zero revenue and the default network
 * name.
 */
package app.telmelix

import logging.AppLogger
import ads.network.AdNetwork
import ads3.InterstitialRequestParams
import ads.fullscreen.bidding.StandardFullscreenCallbacks
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import yandex.model.YandexILRDModel
import kotlin.text.toDoubleOrNull

/**
 * Yandex Interstitial ad event listener.
 * Handles interstitial ad click, dismiss, show, failure, and impression events.
 */
class InterstitialEventListener(
    val provider: YandexAdProvider,
    val adData: InterstitialRequestParams,
    val callback: StandardFullscreenCallbacks
) : InterstitialAdEventListener {

    /**
     * Null until onAdImpression delivers raw data that parses; overwritten on each impression.
     */
    var adInfo: YandexILRDModel? = null

    override fun onAdClicked() {
        AppLogger.tree.debug("Yandex interstitial ad clicked: $adInfo")
        // A revenueUSD of "0.003" gives a logged click value of 3.0; a missing or non-numeric
        // value gives 0.0.
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        val slot = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        provider.analytics.logAdClick(
            AdNetwork.YANDEX.networkName,
            slot,
            adData.adUnitId,
            revenue * 1000
        )
        callback.onAdClick()
    }

    override fun onAdDismissed() {
        AppLogger.tree.debug("Yandex interstitial ad dismissed")
        // A dismissal is reported to the callback as onAdClosed.
        callback.onAdClosed()
    }

    override fun onAdShown() {
        // The callback is notified before the log line is written.
        callback.onAdShown()
        AppLogger.tree.debug("Yandex interstitial ad shown")
    }

    override fun onAdFailedToShow(adError: AdError) {
        val message = "Failed to show Yandex interstitial ad: ${adError.description}"
        AppLogger.tree.error(message)
        // Only the error description reaches the callback, not the AdError object.
        callback.onAdFailed(adError.description)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        adInfo = impressionData?.rawData?.let(provider::parseImpressionData)
        val revenue = adInfo?.revenueUSD?.toDoubleOrNull() ?: 0.0
        // Missing impression data falls back to "USD" and the SDK source name; the impression logs
        // both raw revenue and revenue times 1000.
        val netSlot = adInfo?.currency ?: "USD"
        val slot = adInfo?.network?.name ?: AdNetwork.YANDEX.sourceName
        AppLogger.tree.error("Ad Impression Interstitial: $adInfo")
        provider.analytics.logAdImpression(
            AdNetwork.YANDEX.networkName,
            slot,
            adData.adUnitId,
            adData.blockId,
            netSlot,
            revenue,
            revenue * 1000
        )
    }
}
