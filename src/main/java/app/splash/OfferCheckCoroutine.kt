package app.splash

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch

/**
 * A coroutine that checks if the offer should be shown.
 * */
class OfferCheckCoroutine(

    private val activity: AppCompatActivity,

    private val offerHelper: OfferPageController,

    private val shouldPostponeLaunchRoutNavigation: Boolean,

    ) {


    /**
     * Rate-us being due forces non-fullscreen loading and schedules the follow-up check.
     */
    suspend fun execute() {

        /**
         * Check if rate-us is due
         * */
        val deferred = offerHelper.usageTracker.shouldShowRateUs()

        /**
         * Fullscreen only when the offer allows it and rate-us is not due
         * */
        val isIsFullLoading = offerHelper.isOfferFullscreen() && !deferred

        /**
         * check if should postpone launch routing navigation
         * and take action .
         * */
        if (shouldPostponeLaunchRoutNavigation)
            // The postponed path routes through throttle instead of showing the offer dialog.
            offerHelper.throttle.launchOnboardingOrMain(
                activity, isIsFullLoading
            )
        else {
            /**
             * Show offer
             * */
            offerHelper.showOfferDialog(activity, isIsFullLoading)
        }

        /**
         * run the follow-up check
         * when rate-us is due
         * */
        if (deferred) {
            // Launched in launchState's scope, so execute returns without waiting for the check.
            offerHelper.let { helper ->
                helper.launchState.coroutineScope.launch {
                    helper.launchState.handleNavigation()
                }
            }
        }
    }
}
