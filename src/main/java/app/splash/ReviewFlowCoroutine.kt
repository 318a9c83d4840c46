package app.splash

import androidx.appcompat.app.AppCompatActivity
// Lead, at merge: import ads.AdDisplayManager
// Lead, at merge: (app.core.AppCore, app.navigation.ScreenLauncher: AdDisplayManager below)
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReviewFlowCoroutine(
    private val viewModel: OfferPageController,
    private val activity: AppCompatActivity,
    private val fromSplash: Boolean,
    private val fromSettings: Boolean
) {
    /**
     * Branches are checked in order and only the first match acts. Both offer branches cancel the
     * previous offerJob first, so only the newest offer job is kept.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fetch the offer URL first
        viewModel.checkOfferUrl()

        if (viewModel.shouldOfferPage(activity)) {
            viewModel.runOfferPipeline()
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
        // Lead, at merge: } else if (viewModel.usageTracker.load()) {
        // Lead, at merge:     if (fromSplash) {
        // Lead, at merge:         viewModel.offerRouter.routeFlow(activity, fromSettings)
        // Lead, at merge:     }
        // Lead, at merge:     viewModel.backgroundWorker.start()
        // Lead, at merge: } else if (fromSplash) {
        // Lead, at merge:     viewModel.offerRouter.routeFlow(activity, fromSettings)
        } else if (fromSettings) {
            val enabled = viewModel.flagStore.isEnabled()
            // Lead, at merge: AdDisplayManager.showStandardFullscreenAd(activity, !enabled)
        }
    }
}
