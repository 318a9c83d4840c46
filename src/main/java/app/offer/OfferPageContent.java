/*
 * Builds the offer page UI for OfferPageActivity as composable lambdas told apart by kind. Kind 0
 * wraps a Scaffold around a remembered kind 1 instance of this same class. Kind 1 collects the
 * view model's flows, keeps local price, purchase and message states, and passes everything to
 * PaywallComposablesKt.OfferScreen. It also launches CloseOfferOnResumeSuspend against the finish
 * flow and hands a ResumeObserverEffect, given the scope, activity and three local states, to
 * Effects.disposableEffect keyed on the lifecycle owner.
 */
package app.offer;

import app.compose.ComposableHelper;

import app.lang.Unit;

import app.core.Composer;
import app.core.ComposerConstants;
import app.core.ComposerImpl;
import app.core.Effects;
import app.core.EmptyMarker;
import app.core.MutableState;
import app.core.State;

import app.offer2.ComposableLambda;

import app.lifecycle.LocalOwners;

import app.paywall.PaywallComposablesKt;
import app.paywall.PaywallDefaults;

import app.state.OfferPageState;

import app.ui.EmptyModifier;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.ProductDetails;
import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.flow.StateCollectionKt;

import app.async.CoroutineScope;

public final class OfferPageContent implements Function2 {
    /**
     * 0 renders the Scaffold wrapper; any other value renders the page body.
     */
    public final int kind;
    public final OfferPageActivity activity;

    public OfferPageContent(OfferPageActivity offerPageActivity, int i) {
        this.kind = i;
        this.activity = offerPageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    String firstLaunchArg = OfferPageActivity.ARG_FIRST_LAUNCH;
                    // Low two bits equal to 2 is the only pattern that allows skipping: changed 6
                    // is 110 in binary, low bits 10, so shouldRun is false, while changed 1 gives
                    // true. fallback is always false, so this matches the plain test in the body
                    // branch.
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                        // The inner lambda is remembered with key 232046624 and its body is a new
                        // kind 1 OfferPageContent for the same activity.
                        ComposableHelper.Scaffold(null, ComposableLambda.rememberComposableLambda(232046624, new OfferPageContent(this.activity, 1), composerImpl), composerImpl, 48, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    String firstLaunchArg = OfferPageActivity.ARG_FIRST_LAUNCH;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                        PaywallDefaults.setUp(composerImpl, 0);
                        OfferPageActivity activity = this.activity;
                        // Each flow is read as state, so the values used below are the ones
                        // current in this composition.
                        State offerState = StateCollectionKt.collectAsState(activity.getViewModel().offerState, composerImpl);
                        State productDetailsState = StateCollectionKt.collectAsState(activity.getViewModel().productDetails, composerImpl);
                        State freeOfferState = StateCollectionKt.collectAsState(activity.getViewModel().isFreeOfferAvailable, composerImpl);
                        // rememberedValue hands out slots in a fixed order on every composition,
                        // so these blocks must keep their order and must not be skipped
                        // conditionally, or each would receive another's value. EMPTY marks a slot
                        // not yet filled, so each is filled only on the first pass.
                        Object rememberedPrice = composerImpl.rememberedValue();
                        EmptyMarker empty = ComposerConstants.EMPTY;
                        if (rememberedPrice == empty) {
                            // Starts as FALSE; becomes OfferScreen's seventh argument and is also
                            // given to the resume observer effect.
                            rememberedPrice = androidx.compose.runtime.d_2.h(Boolean.FALSE);
                            composerImpl.updateRememberedValue(rememberedPrice);
                        }
                        State priceState = (MutableState) rememberedPrice;
                        Object rememberedPurchase = composerImpl.rememberedValue();
                        if (rememberedPurchase == empty) {
                            // Also starts as FALSE; becomes OfferScreen's sixth argument.
                            rememberedPurchase = androidx.compose.runtime.d_2.h(Boolean.FALSE);
                            composerImpl.updateRememberedValue(rememberedPurchase);
                        }
                        State purchaseState = (MutableState) rememberedPurchase;
                        Object rememberedScope = composerImpl.rememberedValue();
                        if (rememberedScope == empty) {
                            // Kept in its slot so every pass and the resume observer effect share
                            // the same scope.
                            rememberedScope = Effects.rememberScope(composerImpl);
                            composerImpl.updateRememberedValue(rememberedScope);
                        }
                        CoroutineScope scope = (CoroutineScope) rememberedScope;
                        MutableState finishState = StateCollectionKt.collectAsState(activity.getViewModel().shouldFinish, composerImpl);
                        Object rememberedMessage = composerImpl.rememberedValue();
                        if (rememberedMessage == empty) {
                            // Starts as null; null is shown as an empty string further down.
                            rememberedMessage = androidx.compose.runtime.d_2.h(null);
                            composerImpl.updateRememberedValue(rememberedMessage);
                        }
                        State messageState = (MutableState) rememberedMessage;
                        // booleanValue unboxes the flag, which throws if the flow holds null.
                        Boolean finishValue = (Boolean) finishState.getValue();
                        finishValue.booleanValue();
                        // The close body is rebuilt only when the finish state object or the
                        // activity instance changes; otherwise the one in the slot is reused.
                        boolean finishChanged = composerImpl.changed(finishState) | composerImpl.changedInstance(activity);
                        Object rememberedClose = composerImpl.rememberedValue();
                        if (finishChanged || rememberedClose == empty) {
                            rememberedClose = new CloseOfferOnResumeSuspend(activity, finishState, null);
                            composerImpl.updateRememberedValue(rememberedClose);
                        }
                        // Keyed on the current flag value, so a change from false to true gives
                        // the effect a new key.
                        Effects.launchedEffect((Function2) rememberedClose, composerImpl, finishValue);
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalOwners.LIFECYCLE_OWNER);
                        // Rebuilt when scope, activity or lifecycle owner changes. Both branches
                        // leave effectOwner equal to lifecycleOwner; on the rebuild path the
                        // assignment inside the constructor call sets it.
                        boolean observerChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(activity) | composerImpl.changedInstance(lifecycleOwner);
                        Object rememberedObserver = composerImpl.rememberedValue();
                        LifecycleOwner effectOwner;
                        if (!observerChanged && rememberedObserver != empty) {
                            effectOwner = lifecycleOwner;
                        } else {
                            ResumeObserverEffect observerEffect = new ResumeObserverEffect(effectOwner = lifecycleOwner, scope, activity, messageState, priceState, purchaseState, 0);
                            composerImpl.updateRememberedValue(observerEffect);
                            rememberedObserver = observerEffect;
                        }
                        // Registers the resume observer for as long as the owner stays the same.
                        Effects.disposableEffect(effectOwner, (Function1) rememberedObserver, composerImpl);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        OfferPageState state = (OfferPageState) offerState.getValue();
                        ProductDetails productDetails = (ProductDetails) productDetailsState.getValue();
                        boolean freeOfferAvailable = (Boolean) freeOfferState.getValue();
                        boolean priceValue = (Boolean) priceState.getValue();
                        boolean purchaseValue = (Boolean) purchaseState.getValue();
                        // Both flags come from the same state read twice, so they are always
                        // opposite: with the flow at true, freeOfferAvailable is true and
                        // freeOfferUnavailable false.
                        boolean freeOfferUnavailable = !(Boolean) freeOfferState.getValue();
                        String message = (String) messageState.getValue();
                        if (message == null) {
                            message = "";
                        }
                        // Three actions, kinds 1, 2 and 3 of OfferPageActions, each in its own
                        // slot and rebuilt only when the activity instance changes, so OfferScreen
                        // receives the same lambdas across recompositions.
                        boolean activityChanged = composerImpl.changedInstance(activity);
                        Object firstAction = composerImpl.rememberedValue();
                        if (activityChanged || firstAction == empty) {
                            firstAction = new OfferPageActions(activity, 1);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        Function0 onFirstAction = (Function0) firstAction;
                        boolean activityChanged2 = composerImpl.changedInstance(activity);
                        Object secondAction = composerImpl.rememberedValue();
                        if (activityChanged2 || secondAction == empty) {
                            secondAction = new OfferPageActions(activity, 2);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        Function0 onSecondAction = (Function0) secondAction;
                        boolean activityChanged3 = composerImpl.changedInstance(activity);
                        Object thirdAction = composerImpl.rememberedValue();
                        if (activityChanged3 || thirdAction == empty) {
                            thirdAction = new OfferPageActions(activity, 3);
                            composerImpl.updateRememberedValue(thirdAction);
                        }
                        // After the three actions come page state, product details, purchase flag,
                        // price flag, the negated and plain free offer flags, message, a fixed
                        // help-page address and the empty modifier; the trailing ints are passed
                        // as given.
                        PaywallComposablesKt.OfferScreen(onFirstAction, onSecondAction, (Function0) thirdAction, state, productDetails, purchaseValue, priceValue, freeOfferUnavailable, freeOfferAvailable,
                                message, "https://support.google.com/googleplay/answer/7018481", modifier, composerImpl, 0, 54, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
