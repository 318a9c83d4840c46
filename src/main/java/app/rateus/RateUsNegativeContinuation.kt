/*
 * Handles a negative rate-us answer: it stores the NEGATIVE choice, fires and clears the dismiss
 * listener, closes the dialog and logs the click.
 */
package app.rateus

import app.choice.ChoiceUpdater
import rating.RateUsChoice
import app.service.AdsService
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment

suspend fun RateUsDialogFragment.rateUsNegativeClicked() {
    val service = dialogComponent.value as AdsService
    service.store.update(ChoiceUpdater(RateUsChoice.NEGATIVE, 16))
    onDismissListener?.invoke()
    onDismissListener = null
    dismiss()
    analyticsTracker.logEvent("rateus_negative_clicked", "mode", "RATE_US_FILTER")
}
