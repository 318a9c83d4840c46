/*
 * Resume state for PaymentController.startPurchase: L$0 to L$4 hold an Activity, a String and
 * three gd.a_2 values; invokeSuspend saves result, sets label's sign bit and re-enters
 * startPurchase with five nulls and this.
 */
package app.payment;

import android.app.Activity;

public final class EContinuation extends Zc.c_2 {
    public Activity L$0;
    public String L$1;
    public gd.a_2 L$2;
    public gd.a_2 L$3;
    public gd.a_2 L$4;
    public Object result;
    public int label;
    public final PaymentController owner;

    public EContinuation(PaymentController paymentController, Zc.c_2 continuation) {
        super(continuation);
        this.owner = paymentController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startPurchase(null, null, null, null, null, this);
    }
}
