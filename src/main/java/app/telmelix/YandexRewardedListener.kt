/*
 * Relays Yandex rewarded-ad events to the placement's RewardedCallbacks and logs clicks and
 * impressions through the provider's analytics. The impression event parses raw data into
 * impressionData, and a later click reuses it for network and revenue. rewardFlag is shared with
 * the show call and tells the dismissal report whether onRewarded ran.
 */
package app.telmelix

import ads.fullscreen.bidding.RewardedCallbacks
import ads.network.AdNetwork
import ads3.VariantAdSizeThree
import logging.AppLogger
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlin.jvm.internal.Ref
import yandex.model.YandexILRDModel

class YandexRewardedListener(
    val callbacks: RewardedCallbacks,
    val rewardFlag: Ref.BooleanRef,
    private val provider: YandexAdProvider,
    private val requestParams: VariantAdSizeThree,
) : RewardedAdEventListener {
    /**
     * Stays null until an impression with parsable raw data arrives, so a click before that logs
     * the Yandex display name and zero revenue.
     */
    var impressionData: YandexILRDModel? = null

    override fun onAdShown() {
        AppLogger.logger.info("Yandex rewarded ad shown")
        callbacks.onAdShown()
    }

    override fun onAdFailedToShow(adError: AdError) {
        AppLogger.logger.error("Failed to show Yandex rewarded ad: ${adError.description}")
        callbacks.onAdFailed(adError.description)
    }

    override fun onAdDismissed() {
        AppLogger.logger.info("Yandex rewarded ad dismissed")
        // Reports true only if onRewarded fired earlier in this showing.
        callbacks.onAdClosed(rewardFlag.element)
    }

    override fun onRewarded(reward: Reward) {
        AppLogger.logger.info("User rewarded")
        rewardFlag.element = true
        callbacks.onRewarded()
    }

    override fun onAdClicked() {
        val network = impressionData?.network?.name ?: AdNetwork.YANDEX.displayName
        // Revenue arrives as text, and missing or unparsable values become 0.0; for example,
        // "0.0025" logs a revenue1000 of 2.5.
        val revenue = impressionData?.revenue?.toDoubleOrNull() ?: 0.0
        AppLogger.logger.info("Yandex rewarded ad clicked: $impressionData")
        provider.analytics.logAdClick(
            adPlatform = AdNetwork.YANDEX.key,
            adSource = network,
            adUnitName = requestParams.adUnitId,
            revenue1000 = revenue * 1000.0,
        )
        callbacks.onAdClick()
    }

    override fun onAdImpression(data: ImpressionData?) {
        val raw = data?.rawData
        // Each impression replaces the previous parse, and missing or unparsable raw data sets it
        // back to null.
        impressionData = raw?.let { YandexAdProvider.parseImpressionData(provider, it) }
        AppLogger.logger.info("RewardedAdOnAdImpression: $impressionData")
        val revenue = impressionData?.revenue?.toDoubleOrNull() ?: 0.0
        // Currency falls back to USD when it is absent.
        val currencyCode = impressionData?.currency ?: "USD"
        val network = impressionData?.network?.name ?: AdNetwork.YANDEX.displayName
        provider.analytics.logAdImpression(
            adPlatform = AdNetwork.YANDEX.key,
            adSource = network,
            adUnitName = requestParams.adUnitId,
            placementName = requestParams.placementId,
            currency = currencyCode,
            revenue = revenue,
            revenue1000 = revenue * 1000.0,
        )
    }
}
