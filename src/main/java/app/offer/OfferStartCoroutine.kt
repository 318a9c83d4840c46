package app.offer

import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity
import kotlinx.coroutines.CoroutineScope

// Runs after the offer's close button: notifies the view model, waits for the pending task, then leaves the offer.
class OfferStartCoroutine(
    val activity: OfferOneTimePageActivity,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.onOfferClosed()

        val pendingTask = activity.startupTask.value
        // leaveOffer is reached only after this call returns.
        pendingTask.awaitReady(0)

        activity.navigator.value.leaveOffer(
            activity,
            activity.intent.getBooleanExtra(
                OfferOneTimePageActivity.ARG_FROM_SPLASH_SCREEN,
                false
            ),
            false
        )
    }
}
