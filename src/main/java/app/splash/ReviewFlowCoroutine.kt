/*
 * Decides what follows once the offer URL has been fetched. The conditions are tested in order and
 * only the first that holds runs: the offer page, the one-time offer, the usage-tracker branch,
 * splash routing, or a fullscreen ad when called from settings.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import ads.AdDisplayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReviewFlowCoroutine(
    private val viewModel: OfferPageController,
    private val activity: AppCompatActivity,
    private val fromSplash: Boolean,
    private val fromSettings: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fetch the offer URL first
        viewModel.checkOfferUrl()

        if (viewModel.shouldOfferPage(activity)) {
            viewModel.runOfferPipeline()
            // Cancelling before reassigning means an earlier offer launch that is still running is
            // stopped before the new one replaces it in offerJob. The new job runs in the caller's
            // scope, which is the same reason for the step at the one-time offer branch.
            viewModel.offerJob?.cancel()
            viewModel.offerJob = scope.launch {
                ShowReviewPromptCoroutine(viewModel, activity, fromSplash)()
            }
        } else if (viewModel.shouldOfferForDays()) {
            viewModel.prepareOneTimeOffer()
            viewModel.offerJob?.cancel()
            viewModel.offerJob = scope.launch {
                ShowOneTimeOfferCoroutine(viewModel, activity, fromSplash)()
            }
        } else if (viewModel.usageTracker.load()) {
            if (fromSplash) {
                viewModel.offerRouter.routeFlow(activity, fromSettings)
            }
            viewModel.backgroundWorker.start()
        } else if (fromSplash) {
            viewModel.offerRouter.routeFlow(activity, fromSettings)
        } else if (fromSettings) {
            val enabled = viewModel.flagStore.isEnabled()
            AdDisplayManager.showStandardFullscreenAd(activity, !enabled)
        }
    }
}
