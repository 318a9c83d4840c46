/*
 * Supplies the rate-us dialog's Compose content as a function of a Composer and a $changed mask.
 * Kind 0 passes ComposableHelper.compose a remembered composable lambda wrapping a kind-1 instance
 * with the same icon and fragment. Kind 1 remembers three RateUsActions of kinds 0, 1 and 2 and
 * hands them with the icon to FeedbackContent.FeedbackDialog. Either kind skips its body when the
 * mask allows it and the composer is skipping.
 */
package app.rateus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import android.graphics.drawable.Drawable;

import app.ui.ComposableHelper;

import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment;

import feedback.ui.FeedbackContent;



/**
 * Compose content of {@link RateUsDialogFragment}: kind 0 wraps the content of kind 1,
 * which draws the dialog with its three remembered actions.
 */
public final class RateUsContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the wrapper; any other value draws the dialog.
     */
    public final int kind;
    /**
     * Drawable shown by FeedbackDialog; kind 0 forwards it unchanged to the inner kind-1 instance.
     */
    public final Drawable icon;
    public final RateUsDialogFragment fragment;

    public RateUsContent(Drawable icon, RateUsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.fragment = fragment;
    }

    /**
     * Casts the arguments to Composer and Integer and returns Unit from both branches.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RateUsDialogFragment rateUsFragment = fragment;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        int $changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                {
                    // A value of 2 in the low two bits lets the wrapper be skipped if the composer
                    // is skipping; 1 or 3 make it run.
                    boolean hasChanges = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    Composer composerImpl = composer;
                    if (hasChanges || !composerImpl.getSkipping()) {
                        ComposableHelper.compose(
                                Modifier.Companion,
                                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1584032935, true, new RateUsContent(icon, rateUsFragment, 1), composerImpl, 54),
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
                        // The three remember blocks read consecutive slots, so their order must
                        // stay fixed: swapping or conditionally skipping one would hand a cached
                        // action to the wrong parameter of FeedbackDialog.
                        boolean positiveChanged = composerImpl.changedInstance(rateUsFragment);
                        Object positiveRemembered = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A new RateUsActions is made only on first composition or when the
                        // fragment instance changes; otherwise the cached one is reused.
                        if (positiveChanged || positiveRemembered == empty) {
                            positiveRemembered = new RateUsActions(rateUsFragment, 0);
                            composerImpl.updateRememberedValue(positiveRemembered);
                        }
                        Function0 positiveAction = (Function0) positiveRemembered;
                        boolean negativeChanged = composerImpl.changedInstance(rateUsFragment);
                        Object negativeRemembered = composerImpl.rememberedValue();
                        if (negativeChanged || negativeRemembered == empty) {
                            negativeRemembered = new RateUsActions(rateUsFragment, 1);
                            composerImpl.updateRememberedValue(negativeRemembered);
                        }
                        Function0 negativeAction = (Function0) negativeRemembered;
                        boolean dismissChanged = composerImpl.changedInstance(rateUsFragment);
                        Object dismissRemembered = composerImpl.rememberedValue();
                        if (dismissChanged || dismissRemembered == empty) {
                            dismissRemembered = new RateUsActions(rateUsFragment, 2);
                            composerImpl.updateRememberedValue(dismissRemembered);
                        }
                        Function0 dismissAction = (Function0) dismissRemembered;
                        // Actions go in the order positive, negative, dismiss; null is passed for
                        // the fifth argument.
                        FeedbackContent.INSTANCE.FeedbackDialog(
                                icon,
                                positiveAction,
                                negativeAction,
                                dismissAction,
                                null,
                                composerImpl,
                                0, 16);
                    } else {
                        // Unchanged inputs with skipping allowed leave the previous dialog in
                        // place.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
