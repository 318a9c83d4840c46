/*
 * Holds the suspended state of OfferPageActivity.isFirstLaunchOfferAllowed. On resume,
 * invokeSuspend saves the value in result, sets label's top bit with Integer.MIN_VALUE, and calls
 * isFirstLaunchOfferAllowed again passing this object.
 */
package app.offer;

import app.coroutines.internal.ContinuationImpl;

import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity;

public final class OfferPageStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfferPageActivity activity;

    public OfferPageStateContinuation(OfferPageActivity offerPageActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = offerPageActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OfferPageActivity.isFirstLaunchOfferAllowed(this.activity, this);
    }
}
