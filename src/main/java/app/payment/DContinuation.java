/*
 * Resume state for BillingManager.checkPurchaseState: invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then re-enters checkPurchaseState with this object.
 */
package app.payment;

public final class DContinuation extends Zc.c_2 {
    public Object result;
    public int label;
    public final BillingManager owner;

    public DContinuation(BillingManager billingManager, Zc.c_2 continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPurchaseState(this);
    }
}
