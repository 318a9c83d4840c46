/*
 * Handles the lifecycle events of one rewarded ad shown by FullScreenAdLoader.showRewarded,
 * logging each event and passing most of them to the placement's RewardedCallbacks. A successful
 * show raises the loader's showing flag and marks the slot as shown in the loader state. Dismissal
 * clears the flag and passes the shared reward result to onAdClosed. A failure only logs and
 * forwards the error message.
 */
package ads.fullscreen

import ads.fullscreen.bidding.AdState
import ads.fullscreen.bidding.RewardedCallbacks
import ads3.VariantAdSizeThree
import app.log.AppLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/** Rewarded callback. */
class RewardedAdCallback(
    private val loader: FullScreenAdLoader,
    private val adSourceName: String,
    private val rewardedAd: RewardedAd,
    private val adSlot: AdState,
    private val callbacks: RewardedCallbacks,
    private val rewardResult: kotlin.jvm.internal.x_2,
    private val adType: VariantAdSizeThree,
    private val placement: String,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        AppLogger.instance.debug("Rewarded ad clicked")
        // Click analytics record the network name, ad source, ad unit and the slot's price floor.
        loader.analytics.logAdClick(
            loader.adConfig().networkName,
            adSourceName,
            rewardedAd.adUnitId,
            adSlot.priceFloor,
        )
        callbacks.onAdClick()
    }

    override fun onAdDismissedFullScreenContent() {
        AppLogger.instance.debug("Rewarded ad dismissed")
        // Clearing the flag lets the next show call on the loader go ahead.
        loader.showing = false
        callbacks.onAdClosed(rewardResult.b)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AppLogger.instance.error("Failed to show rewarded ad: ${error.message}")
        callbacks.onAdFailed(error.message)
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.instance.debug("Rewarded ad showed successfully")
        loader.showing = true
        loader.state.markShown(adType.type, placement)
    }
}
