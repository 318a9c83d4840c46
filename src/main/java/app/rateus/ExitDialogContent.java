/*
 * Supplies the exit dialog's Compose content as a two-argument function of a Composer and a
 * $changed mask. Kind 0 calls ComposableHelper.compose with a remembered composable lambda that
 * wraps a kind-1 instance for the same fragment. Kind 1 remembers a close handler and draws
 * FeedbackContent.CloseHeader with it. Both kinds skip their body when the mask allows it and the
 * composer is skipping.
 */
package app.rateus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import app.ui.ComposableHelper;

import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment;

import feedback.ui.FeedbackContent;



/**
 * Compose content of {@link ExitDialogFragment}: kind 0 wraps the content of kind 1,
 * which draws the close header.
 */
public final class ExitDialogContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the wrapper; any other value draws the close header.
     */
    public final int kind;
    public final ExitDialogFragment fragment;

    public ExitDialogContent(ExitDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Both arguments arrive as Object and are cast to Composer and Integer, so other types throw
     * ClassCastException; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ExitDialogFragment exitDialogFragment = fragment;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        int $changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                {
                    // Only a value of 2 in the low two bits permits skipping: $changed 2 gives
                    // false, while 1 or 3 give true and force the body to run.
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    Composer composerImpl = composer;
                    if (hasChanges || !composerImpl.getSkipping()) {
                        ComposableHelper.compose(
                                Modifier.Companion,
                                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2047827431, true, new ExitDialogContent(exitDialogFragment, 1), composerImpl, 54),
                                composerImpl,
                                54,
                                0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    Composer composerImpl = composer;
                    if (hasChanges || !composerImpl.getSkipping()) {
                        boolean isChanged = composerImpl.changedInstance(exitDialogFragment);
                        Object it$iv = composerImpl.rememberedValue();
                        // The handler is built only on first composition or when the fragment
                        // instance changes, so recompositions hand CloseHeader the same lambda.
                        if (isChanged || it$iv == Composer.Companion.getEmpty()) {
                            // Logs the click, tagged with type BANNER, before finishing the
                            // activity.
                            it$iv = (Function0<kotlin.Unit>) () -> { exitDialogFragment.getAnalyticsTracker().logEvent("exit_dialog_button_clicked", "type", "BANNER"); exitDialogFragment.requireActivity().finish(); return kotlin.Unit.INSTANCE; };
                            composerImpl.updateRememberedValue(it$iv);
                        }
                        FeedbackContent.INSTANCE.CloseHeader((Function0) it$iv, null, composerImpl, 0, 2);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
