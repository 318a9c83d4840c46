/*
 * Receives load results for three ad formats in one class: each onAdLoaded overload caches the
 * loaded ad in provider.loader under placementId and reports a Bid to callback. onAdFailedToLoad
 * is shared by all three listener interfaces, so kind is the only way to tell the formats apart on
 * failure, and it only picks the log text and level. App Open bids are always 0.0, while
 * interstitial and rewarded bids use revenueUSD parsed from the ad's info data. All three formats
 * are cached with a value of 0.0.
 */
package app.telmelix

import logging.AppLogger
import app.bid.Bid
import app.bidding.AdCallback
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import kotlin.text.toDoubleOrNull

/**
 * Base listener for loading ads from the Yandex Ad Network.
 * Handles App Open, Interstitial, and Rewarded ad load callbacks.
 * [kind] selects the format: 0 for App Open, 1 for Interstitial, any other value for Rewarded.
 */
class AdLoadListener(
    val provider: YandexAdProvider,
    val placementId: String,
    val callback: AdCallback,
    val kind: Int
) : AppOpenAdLoadListener,
    InterstitialAdLoadListener,
    RewardedAdLoadListener {

    /**
     * Puts the arguments into primary-constructor order and fixes kind to 0, so listeners made
     * this way log failures as App Open.
     */
    constructor(callback: AdCallback, provider: YandexAdProvider, placementId: String) :
        this(provider, placementId, callback, 0)

    // ===== App Open Ad callbacks =====

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        AppLogger.tree.debug("Yandex App Open ad loaded successfully: ${appOpenAd.info}")
        provider.loader.cacheAppOpen(placementId, appOpenAd, 0.0)
        callback.onSuccess(Bid(0.0))
    }

    // ===== Load failure for every format =====

    override fun onAdFailedToLoad(error: AdRequestError) {
        // Every branch passes the same error description to callback; App Open failures are logged
        // at debug level, the others at error level.
        when (kind) {
            0 -> {
                AppLogger.tree.debug("Failed to load Yandex App Open ad: ${error.description}")
                callback.onFailure(error.description)
            }
            1 -> {
                AppLogger.tree.error("Failed to load Yandex interstitial ad: ${error.description}")
                callback.onFailure(error.description)
            }
            else -> {
                AppLogger.tree.error("Failed to load Yandex rewarded ad: ${error.description}")
                callback.onFailure(error.description)
            }
        }
    }

    // ===== Interstitial Ad callbacks =====

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppLogger.tree.debug("Yandex interstitial ad loaded: ${interstitialAd.info}")
        val info = interstitialAd.info
        // If info.data is null nothing is parsed and revenue falls to 0.0; a revenueUSD of
        // "0.0125" gives Bid(0.0125), while a non-numeric string gives 0.0.
        val yandexModel = info.data?.let(provider::parseImpressionData)
        val revenue = yandexModel?.revenueUSD?.toDoubleOrNull() ?: 0.0
        // The cache always stores 0.0 here, while the bid carries the parsed revenue.
        provider.loader.cacheInterstitial(placementId, interstitialAd, 0.0)
        callback.onSuccess(Bid(revenue))
    }

    // ===== Rewarded Ad callbacks =====

    override fun onAdLoaded(rewarded: RewardedAd) {
        AppLogger.tree.debug("Yandex rewarded ad loaded successfully: ${rewarded.info}")
        val info = rewarded.info
        // Same revenue path as the interstitial overload: null data or an unparsable revenueUSD
        // yields 0.0.
        val yandexModel = info.data?.let(provider::parseImpressionData)
        val revenue = yandexModel?.revenueUSD?.toDoubleOrNull() ?: 0.0
        provider.loader.cacheRewarded(placementId, rewarded, 0.0)
        callback.onSuccess(Bid(revenue))
    }
}
