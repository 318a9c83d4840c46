/*
 * Handles a positive rate-us answer: it flags the next app start to be ignored, stores the
 * POSITIVE choice, fires and clears the dismiss listener, opens the store page, then dismisses and
 * logs.
 */
package app.rateus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.choice.ChoiceUpdater
import app.launch.LaunchRouting
import rating.RateUsChoice
import app.service.AdsService
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment

suspend fun RateUsDialogFragment.rateUsPositiveClicked() {
    val s_ = auxiliaryComponent.value as LaunchRouting
    s_.setIgnoreNextAppStart(true) // Ignore next app start...

    val service = dialogComponent.value as AdsService
    service.store.update(ChoiceUpdater(RateUsChoice.POSITIVE, 16))
    onDismissListener?.invoke()
    onDismissListener = null

    val activity = requireActivity()

    // Opens the store listing for this app's own package; if no app can handle it, the error is
    // swallowed and the dialog still closes.
    try {
        activity.startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=" + activity.packageName)
            )
        )
    } catch (_: ActivityNotFoundException) {
    }
    dismiss()
    analyticsTracker.logEvent("rateus_positive_clicked", "mode", "RATE_US_FILTER")
}
