/*
 * Runs one of the rate-us dialog's three actions when invoked: kinds 0 and 1 start a coroutine in
 * the fragment's lifecycle scope that runs the positive or negative handler, and any other kind
 * closes the dialog and logs it. invoke returns Unit at once, without waiting for the launched
 * work.
 */
package app.rateus;


import androidx.lifecycle.LifecycleOwnerKt;

import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment;

import kotlinx.coroutines.BuildersKt;

/** Callbacks of {@link RateUsDialogFragment}, selected by kind. */
public final class RateUsActions implements kotlin.jvm.functions.Function0<Object> {
    /**
     * 0 positive, 1 negative, anything else dismiss.
     */
    public final int kind;
    public final RateUsDialogFragment fragment;

    public RateUsActions(RateUsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RateUsDialogFragment rateUsFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled
                    // when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rateUsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RateUsPositiveContinuationKt.rateUsPositiveClicked(rateUsFragment, cont));
                    return unit;
                }
            case 1:
                {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rateUsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RateUsNegativeContinuationKt.rateUsNegativeClicked(rateUsFragment, cont));
                    return unit;
                }
            default:
                {
                    // Dismiss, then report the dismissal.
                    rateUsFragment.dismiss();
                    // The event carries mode RATE_US_FILTER.
                    rateUsFragment.getAnalyticsTracker().logEvent("rateus_dismissed_clicked", "mode", "RATE_US_FILTER");
                    return unit;
                }
        }
    }
}
