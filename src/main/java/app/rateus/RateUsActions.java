package app.rateus;

import Tc.A_2;

import androidx.lifecycle.b0_2;

import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment;

import vd.B_2;

/** Callbacks of {@link RateUsDialogFragment}, selected by kind. */
public final class RateUsActions implements gd.a_2 {
    public final int kind;
    public final RateUsDialogFragment fragment;

    public RateUsActions(RateUsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        A_2 unit = A_2.a;
        RateUsDialogFragment rateUsFragment = this.fragment;
        // Kind 0 starts RateUsPositiveContinuation and kind 1 starts RateUsNegativeContinuation,
        // both on b0_2.h of the fragment; any other kind dismisses.
        switch (kind) {
            case 0:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    B_2.y(b0_2.h(rateUsFragment), null, new RateUsPositiveContinuation(rateUsFragment, null), 3);
                    return unit;
                }
            case 1:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    B_2.y(b0_2.h(rateUsFragment), null, new RateUsNegativeContinuation(rateUsFragment, null), 3);
                    return unit;
                }
            default:
                {
                    // Dismiss, then report the dismissal.
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    rateUsFragment.dismiss();
                    // The event is logged after dismiss returns, and its mode parameter is always
                    // RATE_US_FILTER.
                    rateUsFragment.stateHolder.logEvent("rateus_dismissed_clicked", "mode", "RATE_US_FILTER");
                    return unit;
                }
        }
    }
}
