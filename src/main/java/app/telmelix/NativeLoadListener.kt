/*
 * On load, builds a native layout inside containerId, wraps it in a DisplayAd whose cleanup
 * destroys the layout, caches it under adUnitId with a value of 0.0, and reports a Bid with
 * revenue parsed from the ad's info. Only then does it attach an anonymous event listener that
 * logs clicks and impressions. Click and impression analytics use config.adUnitId and
 * config.adFormat rather than the constructor's adUnitId.
 */
package app.telmelix

import logging.AppLogger
import app.bid.Bid
import app.bidding.AdCallback
import ads.nativeviews.YandexNativeAdLayout
import ad.display.DisplayAd
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import ads3.CustomAdSize
import ads.network.AdNetwork
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import yandex.model.YandexILRDModel
import kotlin.text.toDoubleOrNull

class NativeLoadListener(
    val callback: AdCallback,
    val context: Context,
    val containerId: Int,
    val provider: YandexAdProvider,
    val adUnitId: String,
    val config: CustomAdSize
) : NativeAdLoadListener {

    override fun onAdLoaded(nativeAd: NativeAd) {
        AppLogger.tree.debug("Yandex native ad loaded: ${nativeAd.info}")
        val yandexAdLayout = YandexNativeAdLayout(
            context,
            containerId,
            nativeAd
        )
        val displayAd = DisplayAd(yandexAdLayout) { yandexAdLayout.destroy() }
        // A null info skips parsing and gives 0.0; a revenueUSD of "0.01" gives Bid(0.01).
        val yandexModel = nativeAd.info?.let(provider::parseImpressionData)
        val revenue = yandexModel?.revenueUSD?.toDoubleOrNull() ?: 0.0
        provider.loader.cacheDisplay(
            adUnitId,
            displayAd,
            0.0
        )
        callback.onSuccess(Bid(revenue))
        // The event listener is attached after caching and the success callback, and each loaded
        // ad gets its own listener with its own info.
        nativeAd.setNativeAdEventListener(object : NativeAdEventListener {
            // Parsed data from the latest impression, read by later clicks; null until then.
            var info: YandexILRDModel? = null

            override fun onAdClicked() {
                AppLogger.tree.debug("Native ad clicked: $info")
                // The registry entry is notified before revenue is computed and the click is
                // logged.
                provider.registry.entryFor(adUnitId).onClicked()
                // Reads the revenue field, whereas the load path reads revenueUSD; the click value
                // is that times 1000.
                val revenue = info?.revenue?.toDoubleOrNull() ?: 0.0
                val networkName = info?.network?.name ?: AdNetwork.YANDEX.sourceName
                provider.analytics.logAdClick(AdNetwork.YANDEX.networkName, networkName, config.adUnitId, 1000 * revenue)
            }

            override fun onImpression(impressionData: ImpressionData?) {
                info = impressionData?.rawData?.let(provider::parseImpressionData)
                val revenue = info?.revenue?.toDoubleOrNull() ?: 0.0
                val networkName = info?.network?.name ?: AdNetwork.YANDEX.sourceName
                AppLogger.tree.debug("Native impression: $info")
                // config.adFormat goes in the position where the banner listener passes blockId;
                // currency defaults to "USD".
                provider.analytics.logAdImpression(
                    AdNetwork.YANDEX.networkName, networkName, config.adUnitId, config.adFormat,
                    info?.currency ?: "USD", revenue, revenue * 1000
                )
            }

            override fun onLeftApplication() = AppLogger.tree.debug("Native ad left application")

            override fun onReturnedToApplication() = AppLogger.tree.debug("Native ad returned to application")
        })
    }

    /**
     * A failed load caches nothing and passes only the error description to callback.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val message = "Failed to load Yandex native ad: ${error.description}"
        AppLogger.tree.error(message)
        callback.onFailure(error.description)
    }
}
