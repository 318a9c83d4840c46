/*
 * Decides whether and how fullscreen and inline display ads are shown, as a singleton that holds
 * shared controllers, capping, settings and a preloaded-ad launcher. showFullscreenAd is the
 * common path. It captures the process lifecycle state, then in a coroutine checks the
 * show-on-resume setting, premium status, capping and the guard. It then resolves the placement,
 * tries a preloaded ad through consumePreloadedAd and finally calls the bidding controller's
 * showAd. The standard and app-open entry points only pick a placement and callbacks and delegate
 * to it, while inline display ads check only premium status before binding to a container.
 */
package ads

import ad.display.AdCallbackRegistry
import ad.display.AdManager
import ad.display.displayAdSetup
import ads.fullscreen.bidding.AdConfigLoader
import ads.fullscreen.bidding.BiddingController
import ads.fullscreen.bidding.DisplayCallbacks
import ads.fullscreen.bidding.PreloadRequest
import ads.fullscreen.bidding.StandardFullscreenCallbacks
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.coroutines.Dispatcher2 as ScopeProvider
import app.config2.RemoteConfigHelper
import app.payment.PaymentController
import bidding.config.AdConfigProvider
import bidding.config.BiddingConfigLoader
import capping.CappingRule
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import guard.FullscreenAdGuard
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import preload.PreloadedAdLauncher
import settings.AdSettings

object AdDisplayManager {
    val adManager: BiddingController = BiddingController.getInstance()
    val bidderRepository: BiddingConfigLoader = AdConfigProvider.getConfigLoader()
    val capping = CappingRule(4)
    val settings = AdSettings()
    val paymentController = PaymentController()
    /**
     * Double-checked creation: the unsynchronized read avoids locking once the instance exists,
     * and the second read inside the lock on AdManager.Companion keeps two threads from each
     * creating and storing their own AdManager.
     */
    val adController: AdManager = AdManager.instance ?: synchronized(AdManager.Companion) {
        AdManager.instance ?: AdManager().also { AdManager.instance = it }
    }
    val scope = ScopeProvider.scope
    val preloadedAdLauncher = PreloadedAdLauncher(9)
    val callbackRegistry: AdCallbackRegistry = AdCallbackRegistry.DEFAULT_LISTENER.getInstance()
    val guard = FullscreenAdGuard()

    /**
     * Tries to show a preloaded ad for [placementKey]. When [fallback] is set, a missing
     * preloaded ad is neither reported nor is its callback unregistered.
     */
    suspend fun consumePreloadedAd(activity: Activity, placementKey: String, adParams: PreloadRequest, fallback: Boolean): Boolean {
        // Registration happens before show is called, so the callback is in place for the whole
        // show call; shown true removes it in either mode, while shown false removes it only when
        // fallback is false.
        callbackRegistry.setCallback(placementKey, adParams)
        val shown = preloadedAdLauncher.show(activity, placementKey)
        if (!shown && !fallback) {
            adParams.log("No preloaded $placementKey ad available.")
            callbackRegistry.callbacks.remove(placementKey)
            return shown
        }
        if (shown) {
            callbackRegistry.callbacks.remove(placementKey)
        }
        return shown
    }

    fun launchInlineDisplayAd(activity: Activity, container: AdPlaceholder, lifecycleOwner: LifecycleOwner, placementKey: String) {
        val displayCallbacks = DisplayCallbacks()
        // Premium status is checked in the shared scope, then the setup is launched in
        // lifecycleOwner's lifecycleScope, so it is cancelled once that owner is destroyed.
        scope.launch {
            if (paymentController.isPremium()) {
                displayCallbacks.log("User is premium. No ads will be shown.")
            } else {
                Logger.debug("Binding display ad to container for placement: $placementKey")
                lifecycleOwner.lifecycleScope.launch {
                    adController.displayAdSetup(lifecycleOwner, placementKey, container, true, activity, displayCallbacks)
                }
            }
        }
    }

    fun showFullscreenAd(activity: Activity, placement: String, adCallback: StandardFullscreenCallbacks, ignoreCapping: Boolean, ignoreSkip: Boolean) {
        // Read on the calling thread before the coroutine starts, so the comparison below sees the
        // state the process had when the show was requested.
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        scope.launch {
            // A state below STARTED means no
            // activity of the process is started.
            val showOnResume = RemoteConfigHelper.getBoolean("show_on_resume", settings.store.read("show_on_resume", false))
            if (showOnResume && state < Lifecycle.State.STARTED) {
                adCallback.log("Ad will be shown on process resume.")
                return@launch
            }
            // The checks run in this order, and each one ends the coroutine before showAd;
            // ignoreCapping skips only the capping check, never the premium or guard check.
            if (paymentController.isPremium()) {
                adCallback.log("User is premium. No ad will be shown.")
                return@launch
            }
            if (!ignoreCapping && !capping.canShow()) {
                adCallback.log("Capping is reached. No standard fullscreen ad will be shown")
                return@launch
            }
            if (guard.isBlocked()) {
                Logger.debug("No standard fullscreen ad will be shown.")
                return@launch
            }
            val isFirst = placement == "First_Standard_Fullscreen_Bidder_AdUnits"
            // loadConfig runs for every placement, but its result matters only for the first
            // placement; for example, a null result for App_Open_Bidder_AdUnits still keeps
            // App_Open_Bidder_AdUnits.
            val adUnits = bidderRepository.loadConfig(placement)
            // Without ad units for the first placement the standard placement is used instead.
            var resolvedPlacement: String? = placement
            if (isFirst && adUnits == null) {
                resolvedPlacement = null
            }
            // placement is non-null, so resolvedPlacement can be null here only after the reset
            // above.
            if (resolvedPlacement == null) {
                resolvedPlacement = "Standard_Fullscreen_Bidder_AdUnits"
            }
            // ignoreSkip doubles as the fallback flag: with ignoreSkip false, a missing preloaded
            // ad is logged and its callback removed, and with ignoreSkip true, the callback stays
            // registered.
            val shown = consumePreloadedAd(activity, resolvedPlacement, adCallback, ignoreSkip)
            var showPlacement: String = resolvedPlacement
            // For the first placement, a shown preloaded ad ends the call here. Otherwise showAd
            // uses the first placement only when ignoreSkip is set. For any other resolved
            // placement, showPlacement stays the resolved placement, and showAd runs even after a
            // preloaded ad was shown, receiving shown.
            if (resolvedPlacement == "First_Standard_Fullscreen_Bidder_AdUnits") {
                if (shown) {
                    return@launch
                }
                showPlacement = if (!shown && ignoreSkip) {
                    "First_Standard_Fullscreen_Bidder_AdUnits"
                } else {
                    "Standard_Fullscreen_Bidder_AdUnits"
                }
            }
            // The result callback receives both flags; for example, a first-placement call with no
            // preloaded ad and ignoreSkip false arrives here with
            // Standard_Fullscreen_Bidder_AdUnits and shown false.
            adManager.showAd(activity, showPlacement, FullscreenResultCallback(ignoreSkip, shown))
        }
    }

    fun showStandardFullscreenAd(activity: Activity, ignoreCapping: Boolean = false, ignoreSkip: Boolean = false) {
        showFullscreenAd(activity, "Standard_Fullscreen_Bidder_AdUnits", StandardFullscreenCallbacks(), ignoreCapping, ignoreSkip)
    }

    /**
     * The app-open ad of a screen start, through the same checks as the standard fullscreen ad.
     */
    fun showAppOpenAd(activity: Activity) {
        // Fresh callbacks with capping enforced and skipping off, so capping, premium status and
        // the guard can all stop an app-open ad.
        showFullscreenAd(activity, "App_Open_Bidder_AdUnits", StandardFullscreenCallbacks(), ignoreCapping = false, ignoreSkip = false)
    }
}
