/*
 * Finishes an OfferOneTimePageActivity when a shared finish flag reads true, as a coroutine body
 * with no suspension point. create copies the activity and state into a clone bound to a new
 * continuation, and invoke runs that clone to the end, so the flag is checked once per launch.
 */
package app.offer;

import app.lang.Unit;

import app.core.MutableState;
import app.core.State;

import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity;

import app.async.CoroutineScope;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

public final class CloseOfferSuspend extends SuspendLambda implements Function2 {
    /**
     * Page the body closes; shared by every clone create makes.
     */
    public final OfferOneTimePageActivity activity;
    public final MutableState finishState;

    public CloseOfferSuspend(OfferOneTimePageActivity offerOneTimePageActivity, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = offerOneTimePageActivity;
        this.finishState = mutableState;
    }

    /**
     * The scope argument is ignored; only the continuation differs between the original and the
     * clone.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseOfferSuspend(this.activity, this.finishState, continuation);
    }

    /**
     * The result of invokeSuspend is dropped and Unit returned, since the body completes in one
     * call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CloseOfferSuspend closeOfferSuspend = (CloseOfferSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        closeOfferSuspend.invokeSuspend(unit);
        return unit;
    }

    /**
     * The flag is read at run time, so its value at construction does not matter.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.R(obj);
        // A null value here would make the Boolean unboxing below throw NullPointerException.
        State finishState = this.finishState;
        String firstLaunchArg = OfferOneTimePageActivity.ARG_FIRST_LAUNCH;
        // Closes the page once the finish flag is set.
        if ((Boolean) finishState.getValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
