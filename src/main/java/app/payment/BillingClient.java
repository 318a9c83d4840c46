package app.payment;

import android.app.Activity;
import android.content.Context;

/**
 * Billing backend. Methods ending in a continuation return Object, so their result can arrive
 * later through it.
 */
public abstract class BillingClient {
    public abstract void initialize(Context context);

    public abstract Object queryPrice(String productId, Zc.c_2 continuation);

    public abstract Object purchase(Activity activity, String productId, String offerToken, gd.a_2 onSuccess, gd.a_2 onCancel, gd.a_2 onError, Zc.c_2 continuation);

    public abstract Object restore(Xc.c_2 continuation);

    public abstract yd.h_2 observeState();
}
