package app.rateus

import app.choice.ChoiceUpdater
import app.rating.RateUsChoice
import app.services.AdsService
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment

suspend fun RateUsDialogFragment.rateUsNegativeClicked() {
    val service = iconProvider.value as AdsService
    // Stores NEGATIVE before dismissing. The callback is cleared after it runs, so it fires at
    // most once.
    service.store.update(ChoiceUpdater(RateUsChoice.NEGATIVE, 16))
    dismissCallback?.invoke()
    dismissCallback = null
    dismiss()
    stateHolder.logEvent("rateus_negative_clicked", "mode", "RATE_US_FILTER")
}
