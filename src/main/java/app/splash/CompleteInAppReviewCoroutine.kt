/*
 * Records a finished in-app review by marking the rate-us prompt as shown, clearing the
 * ignore-next-app-start setting and logging a completion event, then runs the optional callback.
 */
package app.splash

internal class CompleteInAppReviewCoroutine(
    private val controller: RateUsController,
    private val callback: (() -> Unit)?
) {
    suspend operator fun invoke() {
        controller.reviewRepository.markRateUsShown()
        controller.appSettings.setIgnoreNextAppStart(false)
        controller.analytics.logEvent(
            "rate_us_completed",
            "type",
            "in_app_review"
        )
        callback?.invoke()
    }
}
