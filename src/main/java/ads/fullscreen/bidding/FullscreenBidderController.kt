/*
 * Decides, when a fullscreen preload runs, which bidder placement to request, if any. preload
 * first runs the inherited preload and reads the routing mode. It then tries the first-launch
 * bidding check, and tries the standard-only check only if that fails, so at most one placement
 * loads per call. Both checks consult the same gates and routing data held in the fields. The
 * first check also asks the offer-page controller whether an offer page or offer days apply.
 */
package ads.fullscreen.bidding

import adservice.AdsService
import app.routing.AdUnitType
import android.app.Activity
import app.launch.LaunchRouting
import app.offer2.OfferController
import app.splash.OfferPageController
import bidding.config.BiddingConfig
import gate.StandardBidderGate
import onboarding.ServiceLocator

class FullscreenBidderController : FullscreenAdHandler() {

    val adUnitProvider = LaunchRouting()
    val standardBidderGate = StandardBidderGate()
    val fullscreenGate = AdsService()
    val fullscreenAdLoader: OfferPageController = ServiceLocator.offerPageProvider.get()

    // Double-checked lookup of the registered navigation controller
    val navigationController: OfferController = ServiceLocator.navigationController
        ?: synchronized(ServiceLocator) {
            // Rechecked under the lock; if it is still absent, constructing the controller fails
            // with IllegalStateException.
            ServiceLocator.navigationController
                ?: throw IllegalStateException("NavigationController is not registered")
        }

    override suspend fun preload(activity: Activity) {
        super.preload(activity)
        val adType = adUnitProvider.loadRoutingMode()
        // Read before the when, so the callback gets the gate state as it was at the start of this
        // preload.
        val hasExceptLaunchCount = !standardBidderGate.isBlocked()
        when {
            isBiddingEligible(activity, adType) -> biddingController.loadPlacement(
                activity = activity,
                placement = "First_Standard_Fullscreen_Bidder_AdUnits",
                bidRequestListener = StandardBidderCallback(hasExceptLaunchCount, this@FullscreenBidderController)
            )

            // Reached only when the first-launch check is false; this branch's listener ignores
            // the result.
            isFirstStandardBidderEligible(adType) -> {
                biddingController.loadPlacement(
                    activity = activity,
                    placement = "Standard_Fullscreen_Bidder_AdUnits",
                    bidRequestListener = { }
                )
            }

            else -> {}
        }
    }

    /**
     * The placement argument is not used; only the config flag decides.
     */
    override fun canPreload(placement: String, config: BiddingConfig): Boolean {
        return config.preloadOnLaunch
    }

    /**
     * Short-circuits in order: ad type, disabled gate, launch count, offer page, offer days, then
     * the bidder gate. For example, OFFER_STANDARD_FULLSCREEN with launch count 0, no offer page
     * and no offer days returns true only if the gate is not blocked.
     */
    suspend fun isBiddingEligible(activity: Activity, adType: AdUnitType): Boolean {
        val isAdsEnabled = adType in arrayOf(
            AdUnitType.OFFER_STANDARD_FULLSCREEN,
            AdUnitType.STANDARD_FULLSCREEN_ONLY
        )
        return if (!isAdsEnabled) {
            false
        } else {
            // The disabled check applies only to the standard-only type; the offer type skips it.
            val preloadWhenUpgrade = if (adType == AdUnitType.STANDARD_FULLSCREEN_ONLY) {
                fullscreenGate.isDisabled()
            } else {
                false
            }
            if (preloadWhenUpgrade) {
                false
            } else {
                val launchCount = adUnitProvider.loadLaunchCount()
                if (launchCount != 0) {
                    false
                } else {
                    val preloadWhenShowOfferPage = fullscreenAdLoader.shouldOfferPage(activity)
                    if (preloadWhenShowOfferPage) {
                        true
                    } else {
                        val preloadWhenOfferDays = fullscreenAdLoader.shouldOfferForDays()
                        if (preloadWhenOfferDays) {
                            true
                        } else {
                            !standardBidderGate.isBlocked()
                        }
                    }
                }
            }
        }
    }

    suspend fun isFirstStandardBidderEligible(adType: AdUnitType): Boolean {
        return if (adType != AdUnitType.STANDARD_FULLSCREEN_ONLY) {
            false
        } else {
            val preloadWhenUpgrade = fullscreenGate.isDisabled()
            if (preloadWhenUpgrade) {
                false
            } else {
                // Requires a config for the standard placement, which preload then loads with a
                // no-op listener.
                adHandler.loadConfig("Standard_Fullscreen_Bidder_AdUnits") != null
            }
        }
    }

}
