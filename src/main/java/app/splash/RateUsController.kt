/*
 * Entry point for the rate-us flow. It holds the settings, repository and analytics objects that
 * the coroutine classes reach through it. Each flow is launched on the activity's lifecycle scope,
 * so the work is cancelled when the activity is destroyed.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import app.analytics.AnalyticsTracker
import app.launch.LaunchRouting
import app.service.AdsService
import kotlinx.coroutines.launch

class RateUsController {
    val appSettings = LaunchRouting()
    val reviewRepository: AdsService = AdsService()
    val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()

    fun requestReview(activity: AppCompatActivity, requestCode: Int?, callback: (() -> Unit)?) {
        activity.lifecycleScope.launch {
            ShowRateUsCoroutine(this@RateUsController, callback, requestCode, activity)()
        }
    }

    /**
     * The exception may be null, so only its message is logged, and the flow then falls back to
     * opening the store page.
     */
    fun handleReviewError(activity: AppCompatActivity, e: Exception?, callback: (() -> Unit)?) {
        AppLogger.error("Failed to show in-app review: ${e?.localizedMessage}")
        activity.lifecycleScope.launch {
            OpenPlayStoreCoroutine(this@RateUsController, activity, callback)()
        }
    }
}
