/*
 * Finishes an OfferPageActivity when a shared finish flag reads true, as a coroutine body with no
 * suspension point. OfferPageContent builds it with the activity and the state collected from the
 * view model's finish flow, and hands it to Effects.launchedEffect keyed on the current flag
 * value. create clones it for each launch and invoke runs that clone straight through.
 */
package app.offer;

import app.lang.Unit;

import app.core.MutableState;
import app.core.State;

import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity;

import app.async.CoroutineScope;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

public final class CloseOfferOnResumeSuspend extends SuspendLambda implements Function2 {
    /**
     * Page the body closes; kept so that every clone made in create targets the same activity.
     */
    public final OfferPageActivity activity;
    public final MutableState finishState;

    public CloseOfferOnResumeSuspend(OfferPageActivity offerPageActivity, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = offerPageActivity;
        this.finishState = mutableState;
    }

    /**
     * Copies both captured fields into a new instance bound to the given continuation; the scope
     * argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseOfferOnResumeSuspend(this.activity, this.finishState, continuation);
    }

    /**
     * Runs a fresh clone and returns Unit whatever invokeSuspend yields, which holds because the
     * body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CloseOfferOnResumeSuspend closeOfferOnResumeSuspend = (CloseOfferOnResumeSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        closeOfferOnResumeSuspend.invokeSuspend(unit);
        return unit;
    }

    /**
     * Reads the flag when the body runs, not when it was built, so a value set after construction
     * still counts.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.R(obj);
        // Unboxing the value below throws NullPointerException if the state holds null rather than
        // a Boolean.
        State finishState = this.finishState;
        String firstLaunchArg = OfferPageActivity.ARG_FIRST_LAUNCH;
        // Closes the page once the finish flag is set.
        if ((Boolean) finishState.getValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
