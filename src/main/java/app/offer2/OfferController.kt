package app.offer2

import androidx.appcompat.app.AppCompatActivity
import app.config2.RemoteConfigHelper
import app.context.AppContextProvider
import app.coroutines.Dispatcher2
import app.errors.ErrorHandler
import app.launch.LaunchRouting
import app.service.AdsService
import app.splash.OfferCheckCoroutine
import app.splash.OfferPageController
import app.splash.ReviewFlowCoroutine
import app.splash.SplashNavigator
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import onboarding.ServiceLocator

/**
 * The navigation controller of the splash route and of the on-resume checks: postponed launch
 * sessions, the offer, the rate-us flow and home.
 */
class OfferController(private val kind: Int) {
    val scope: CoroutineScope = Dispatcher2.scope
    val tracker = LaunchRouting()
    val errorHandler = ErrorHandler()
    val navigator = SplashNavigator()
    val usageTracker = AdsService()

    private val offers: OfferPageController get() = ServiceLocator.offerPageProvider.get()

    /** Launch sessions are still postponed while the launch count is below postpone_launch_rout_sessions. */
    suspend fun hasEnoughCounts(): Boolean = tracker.loadLaunchCount() < tracker.loadPostponeSessions()

    /**
     * Waits for the remote config fetch in flight and counts this start for the rate-us flow, so
     * the checks that follow read settled values.
     */
    suspend fun awaitStable() {
        RemoteConfigHelper.remoteConfig?.await()
        usageTracker.load()
    }

    suspend fun shouldShowOffer(): Boolean = offers.shouldOfferPage(AppContextProvider.appContext())

    suspend fun showOffer(activity: AppCompatActivity, fromSplash: Boolean) {
        ReviewFlowCoroutine(offers, activity, fromSplash, false)(scope)
    }

    /** The rate-us flow; from the splash, home follows once it is done. */
    fun showRateUs(activity: AppCompatActivity, fromSplash: Boolean) {
        ServiceLocator.rateUsController.value.requestReview(activity, null) {
            if (fromSplash) activity.lifecycleScope.launch { navigator.startHomeActivity(activity) }
        }
    }

    /** On an app start with display_offer_on_resume set, the offer check runs on the activity in front. */
    suspend fun shouldPrompt() {
        if (tracker.loadDisplayOfferOnResume() == 0) return
        val activity = ActivityNavigator.currentActivity?.get() as? AppCompatActivity ?: return
        activity.lifecycleScope.launch { OfferCheckCoroutine(activity, offers, hasEnoughCounts()).execute() }
    }
}
