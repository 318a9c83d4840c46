/*
 * Resume state for PaymentController.checkPurchaseState; invokeSuspend saves the incoming value,
 * ORs Integer.MIN_VALUE into label (1 becomes -2147483647) and re-enters checkPurchaseState with
 * this object.
 */
package app.payment;

public final class DRetryContinuation extends Zc.c_2 {
    public Object result;
    public int label;
    public final PaymentController owner;

    public DRetryContinuation(PaymentController paymentController, Zc.c_2 continuation) {
        super(continuation);
        this.owner = paymentController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPurchaseState(this);
    }
}
