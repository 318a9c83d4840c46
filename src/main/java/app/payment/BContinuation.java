/*
 * Resume state for PaymentController.loadOfferTitle: invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then re-enters loadOfferTitle with this object.
 */
package app.payment;

public final class BContinuation extends Zc.c_2 {
    public Object result;
    public int label;
    public final PaymentController owner;

    public BContinuation(PaymentController paymentController, Xc.c_2 continuation) {
        super(continuation);
        this.owner = paymentController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadOfferTitle(this);
    }
}
