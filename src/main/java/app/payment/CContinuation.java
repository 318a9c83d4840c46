/*
 * Resume state for PaymentController.loadOfferPrice: invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then re-enters loadOfferPrice with this object.
 */
package app.payment;

public final class CContinuation extends Zc.c_2 {
    public Object result;
    public int label;
    public final PaymentController owner;

    public CContinuation(PaymentController paymentController, Xc.c_2 continuation) {
        super(continuation);
        this.owner = paymentController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadOfferPrice(this);
    }
}
