/*
 * Base class for network adapters that take part in bidding; it turns the SDK controller's
 * callback-based bid loads into one suspending call. initializeAndBid first waits for SDK
 * initialization and returns null if that never completes. It then suspends on a continuation
 * shared by two BidResultCallback instances, one for a loaded bid and one for an error, and starts
 * the load that matches the ad unit's subtype.
 */
package app.bidding

import android.app.Activity
import app.adunits.AdUnit
import app.adunits.AppOpenAdUnit
import app.adunits.BannerAdUnit
import app.adunits.InterstitialAdUnit
import app.adunits.NativeAdUnit
import app.adunits.RewardedAdUnit
import app.bid.Bid
import logging.AppLogger
import app.networks.AdNetworkAdapter
import app.sdk.AdSdkController
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SdkBidAdapter(
    val state: AdSdkController
) : AdNetworkAdapter(state) {

    open suspend fun initializeAndBid(
        activity: Activity,
        adUnit: AdUnit,
        adUnitId: String,
        layout: Int,
        sizes: Pair<*, *>
    ): Bid? = if (awaitInitialization(activity).not()) {
        AppLogger.error("${this.network.type} SDK failed to initialize")
        null
    } else {
        suspendCancellableCoroutine { continuation ->
            val callback = AdCallback(
                BidResultCallback(adUnit, continuation, 0),
                BidResultCallback(adUnit, continuation, 1)
            )
            // An ad unit of any other subtype matches no branch, so nothing loads and the
            // coroutine stays suspended until something cancels it, such as the caller's timeout.
            when (adUnit) {
                is NativeAdUnit -> state.loadNativeBid(
                    adUnit,
                    adUnitId,
                    layout,
                    callback
                )

                is BannerAdUnit -> state.loadBannerBid(
                    activity,
                    adUnit,
                    adUnitId,
                    sizes,
                    callback
                )

                is InterstitialAdUnit -> state.loadInterstitialBid(
                    activity,
                    adUnit,
                    adUnitId,
                    callback
                )

                is RewardedAdUnit -> state.loadRewardedBid(
                    activity,
                    adUnit,
                    adUnitId,
                    callback
                )

                is AppOpenAdUnit -> state.loadAppOpenBid(
                    activity,
                    adUnit,
                    adUnitId,
                    callback
                )
            }
        }
    }

    suspend fun awaitInitialization(
        activity: Activity
    ): Boolean { return if (state.initialized.get()) true else {
        // Initialization is started again only if no earlier attempt has begun.
        if (state.initializationStarted.get().not()) {
            AppLogger.debug("Try to initialize " + this.network.type + " SDK again")
            state.initialize(activity)
        }
        // The loop checks up to five times with a one-second delay after each failed check, so the
        // wait lasts about five seconds at most. The final read catches initialization that
        // finishes during the last delay.
        var remainingWaitingAttempts = 5
        while (remainingWaitingAttempts-- > 0) {
            if (state.initialized.get()) {
                return true
            }
            AppLogger.debug("Wait for " + this.network.type + " SDK initialization")
            delay(1000L)
        }
        state.initialized.get()
    }
    }
}
