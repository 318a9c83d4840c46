package app.rateus;

import Tc.A_2;

import app.ui.ComposableHelper;

import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment;

import feedback.ui.FeedbackContent;

import app.core.n_2;
import app.core.o_2;
import app.core.s_2;

import t0.q_2;

/**
 * Compose content of {@link ExitDialogFragment}: kind 0 wraps the content of kind 1,
 * which draws the close header.
 */
public final class ExitDialogContent implements gd.e_2 {
    public final int kind;
    public final ExitDialogFragment fragment;

    public ExitDialogContent(ExitDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        A_2 unit = A_2.a;
        ExitDialogFragment exitDialogFragment = fragment;
        int kind = this.kind;
        o_2 composer = (o_2) composerObject;
        int $changed = (Integer) changedObject;
        // Kind 0 wraps a new kind-1 instance for the same fragment, so any kind other than 0 draws
        // the close header itself.
        switch (kind) {
            case 0:
                {
                    ExitDialogFragmentCompanion companion = ExitDialogFragment.Companion;
                    // The body runs only when N, given bit 0 of $changed and whether bits 0-1
                    // differ from 2, returns true; otherwise Q is called and unit still returned.
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.N(forceFlag, hasChanges)) {
                        ComposableHelper.compose(
                                q_2.a,
                                p0.j_2.d(-2047827431, new ExitDialogContent(exitDialogFragment, 1), composerImpl),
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
                    ExitDialogFragmentCompanion companion = ExitDialogFragment.Companion;
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.N(forceFlag, hasChanges)) {
                        // A new LambdaDispatcher of kind 0 is built and stored with h0 only when h
                        // reports the fragment changed or K returns the n_2.a marker.
                        boolean isChanged = composerImpl.h(exitDialogFragment);
                        Object it$iv = composerImpl.K();
                        if (isChanged || it$iv == n_2.a) {
                            it$iv = new LambdaDispatcher(exitDialogFragment, 0);
                            composerImpl.h0(it$iv);
                        }
                        FeedbackContent.CloseHeader((gd.a_2) it$iv, null, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return unit;
                }
        }
    }
}
