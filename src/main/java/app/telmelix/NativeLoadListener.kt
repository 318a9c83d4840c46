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
import app.service.TaggedHolder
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
        // nativeAd.info is parsed as impression data. When it is null, the bid carries 0.0.
        val yandexModel = nativeAd.info?.let(provider::parseImpressionData)
        val revenue = yandexModel?.revenueUSD?.toDoubleOrNull() ?: 0.0
        // Cached before onSuccess, so the ad is already in the loader when the callback runs.
        provider.loader.cacheDisplay(
            adUnitId,
            displayAd,
            0.0
        )
        callback.onSuccess(Bid(revenue))
        // The event listener is attached only after onSuccess has returned.
        nativeAd.setNativeAdEventListener(
            TaggedHolder(
                provider,
                adUnitId,
                config
            )
        )
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        val message = "Failed to load Yandex native ad: ${error.description}"
        AppLogger.tree.error(message)
        callback.onFailure(error.description)
    }
}
