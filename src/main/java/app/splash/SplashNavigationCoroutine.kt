/*
 * Decides where the splash screen goes next. When hasEnoughCounts() is true, it bumps the saved
 * launch count and goes straight home. Otherwise it waits for the controller to settle, then shows
 * an offer, a rate-us prompt or home, in that order of priority. It may then register a
 * process-wide lifecycle observer.
 */
package app.splash

import androidx.lifecycle.ProcessLifecycleOwner
import app.config2.RemoteConfigHelper
import app.offer2.OfferController
import logging.AppLogger
import com.quavotix.allappsupdate.Activities.SplashActivity

/**
 * Coroutine responsible for splash navigation logic
 * Handles different navigation flows: offer, rating, or home
 */
class SplashNavigationCoroutine(
    private val splashHelper: OfferController,
    private val splashActivity: SplashActivity
) {

    companion object {
        /**
         * Companion-level, so a later run can remove the observer an earlier run added, leaving at
         * most one registered.
         */
        private var resumeObserver: SplashLifecycleObserver? = null
    }

    suspend fun execute() {
        if (splashHelper.hasEnoughCounts()) {
            AppLogger.log("shouldPostponeLaunchRoutNavigation")
            // Example: a stored count of 3 is saved back as 4 before navigating home.
            val count = splashHelper.tracker.loadLaunchCount().plus(1)
            splashHelper.tracker.saveLaunchCount(count)
            splashHelper.navigator.startHomeActivity(splashActivity)
        } else {
            // The offer and rate-us checks below run only after this suspend call returns.
            splashHelper.awaitStable()

            if (splashHelper.shouldShowOffer()) {
                AppLogger.log("shouldShowOffer")
                splashHelper.showOffer(splashActivity, true)
            } else if (splashHelper.usageTracker.shouldShowRateUs()) {
                AppLogger.log("shouldShowRateUs handleNavigation ")
                splashHelper.showRateUs(splashActivity, true)
            } else {
                AppLogger.log("startHomeActivity")
                splashHelper.navigator.startHomeActivity(splashActivity)
            }

            // Check for lifecycle observer
            val splashOnResume = RemoteConfigHelper.getBoolean(
                "show_on_resume",
                splashHelper.tracker.settings.getBoolean("show_on_resume", null)
            )
            if (splashOnResume) {
                // Dropping the previous observer first keeps repeated splash runs from stacking
                // observers on the app-wide process lifecycle.
                resumeObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
                val lifecycleObserver = SplashLifecycleObserver(splashHelper)
                resumeObserver = lifecycleObserver
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
            }
        }
    }
}
