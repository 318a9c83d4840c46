package app.rateus;

import Tc.A_2;

import android.graphics.drawable.Drawable;

import app.ui.ComposableHelper;

import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment;

import feedback.ui.FeedbackContent;

import app.core.V_2;
import app.core.n_2;
import app.core.o_2;
import app.core.s_2;

import t0.q_2;

/**
 * Compose content of {@link RateUsDialogFragment}: kind 0 wraps the content of kind 1,
 * which draws the dialog with its three remembered actions.
 */
public final class RateUsContent implements gd.e_2 {
    public final int kind;
    public final Drawable icon;
    public final RateUsDialogFragment fragment;

    public RateUsContent(Drawable icon, RateUsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        A_2 unit = A_2.a;
        RateUsDialogFragment rateUsFragment = fragment;
        int kind = this.kind;
        o_2 composer = (o_2) composerObject;
        int $changed = (Integer) changedObject;
        // Kind 0 wraps a new kind-1 instance with the same icon and fragment; every other kind
        // draws the dialog.
        switch (kind) {
            case 0:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    // Bits 0-1 of $changed equal to 2, together with bit 0, decide through N
                    // whether the body runs or Q is called; unit is returned either way.
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.N(forceFlag, hasChanges)) {
                        ComposableHelper.compose(
                                q_2.a,
                                p0.j_2.d(-1584032935, new RateUsContent(icon, rateUsFragment, 1), composerImpl),
                                composerImpl,
                                54,
                                0);
                    } else {
                        composerImpl.Q();
                    }
                    return unit;
                }
            default:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.N(forceFlag, hasChanges)) {
                        // The three actions use RateUsActions kinds 0, 1 and 2 in this order. Each
                        // is rebuilt and stored with h0 only when h reports the fragment changed
                        // or K returns the empty marker. FeedbackDialog takes them by position, so
                        // order and kinds must stay matched.
                        boolean positiveChanged = composerImpl.h(rateUsFragment);
                        Object positiveRemembered = composerImpl.K();
                        // The marker is compared by identity, not equals.
                        V_2 empty = n_2.a;
                        if (positiveChanged || positiveRemembered == empty) {
                            positiveRemembered = new RateUsActions(rateUsFragment, 0);
                            composerImpl.h0(positiveRemembered);
                        }
                        gd.a_2 positiveAction = (gd.a_2) positiveRemembered;
                        boolean negativeChanged = composerImpl.h(rateUsFragment);
                        Object negativeRemembered = composerImpl.K();
                        if (negativeChanged || negativeRemembered == empty) {
                            negativeRemembered = new RateUsActions(rateUsFragment, 1);
                            composerImpl.h0(negativeRemembered);
                        }
                        gd.a_2 negativeAction = (gd.a_2) negativeRemembered;
                        boolean dismissChanged = composerImpl.h(rateUsFragment);
                        Object dismissRemembered = composerImpl.K();
                        if (dismissChanged || dismissRemembered == empty) {
                            dismissRemembered = new RateUsActions(rateUsFragment, 2);
                            composerImpl.h0(dismissRemembered);
                        }
                        gd.a_2 dismissAction = (gd.a_2) dismissRemembered;
                        FeedbackContent.FeedbackDialog(
                                icon,
                                positiveAction,
                                negativeAction,
                                dismissAction,
                                null,
                                composerImpl,
                                0);
                    } else {
                        composerImpl.Q();
                    }
                    return unit;
                }
        }
    }
}
