/*
 * Opens the offer page activity through the controller, passing along whether the flow started
 * from the splash screen.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity

internal class ShowReviewPromptCoroutine(
    private val viewModel: OfferPageController,
    private val activity: AppCompatActivity,
    private val fromSplash: Boolean
) {
    suspend operator fun invoke() {
        viewModel.launchOfferActivity(activity, fromSplash)
    }
}
