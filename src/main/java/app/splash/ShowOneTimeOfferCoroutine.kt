/*
 * Starts the one-time offer on the activity helper's scope and, when called from the splash
 * screen, finishes the activity.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import logging.AppLogger
import app.payment.OfferOneTimeLauncher
import kotlinx.coroutines.launch

internal class ShowOneTimeOfferCoroutine(
    private val viewModel: OfferPageController,
    private val activity: AppCompatActivity,
    private val fromSplash: Boolean
) {
    operator fun invoke() {
        AppLogger.log("showOneTimeOffer fromSplash=$fromSplash")

        // Launch the one-time offer on the helper's scope
        viewModel.activityHelper.scope.launch {
            OfferOneTimeLauncher(viewModel.activityHelper, activity, fromSplash)()
        }

        // launch only schedules the offer, so finish() does not wait for the offer launcher to
        // complete.
        if (fromSplash) {
            activity.finish()
        }
    }
}
