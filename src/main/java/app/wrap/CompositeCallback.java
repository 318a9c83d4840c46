/*
 * Holds two objects and a flag and acts as the callback for four unrelated interfaces. Each
 * callback method casts first and second to the types it needs and then forwards them with the
 * flag. Callers must store values whose types match the callback that will fire, or that callback
 * throws ClassCastException.
 */
package app.wrap;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.impl.h5_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.tiktok.iap.TTInAppPurchaseWrapper;

import java.util.List;

import yads.af0;
import yads.ff0;
import yads.h73;
import yads.if0;

public final class CompositeCallback implements ff0, Continuation, s.a_2, SkuDetailsResponseListener {
    public final Object first;
    public final Object second;
    public final boolean flag;

    @Override
    public List a(int i, h73 request, int[] values) {
        // On the ff0 path, second must be an af0 and first an if0. The stored values are passed
        // before the call's own arguments.
        af0 params = (af0) this.second;
        boolean flag = this.flag;
        return ((if0) this.first).a(params, flag, i, request, values);
    }

    @Override
    public Object apply(Object obj) {
        // Here first must be the applovin b_2 callback and second a MotionEvent. The task's result
        // object is passed last.
        h5_2 response = (h5_2) obj;
        com.applovin.impl.sdk.ad.b_2 callback = (com.applovin.impl.sdk.ad.b_2) this.first;
        MotionEvent motionEvent = (MotionEvent) this.second;
        boolean flag = this.flag;
        return com.applovin.impl.sdk.ad.b_2.I(callback, motionEvent, flag, response);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List list) {
        List<String> productIdList = (List<String>) this.second;
        TTInAppPurchaseWrapper.a((Purchase) this.first, this.flag, productIdList, result, list);
    }

    @Override
    public Object then(Task task) {
        // The work is redone through Y8.i_2.a with the stored context, intent and flag only on
        // Android O or later and only when the task result is exactly 402. Any other result
        // returns the original task unchanged, and getResult throws if the task failed.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return Y8.i_2.a((Context) this.first, (Intent) this.second, this.flag).continueWith(new ModeExecutor(1), new Q0.F_2(14));
        }
        return task;
    }

    public CompositeCallback(boolean flag, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Takes its parameters in a different order from the general constructor but stores the
     * purchase as first and the list as second, which matches the casts in onSkuDetailsResponse.
     */
    public CompositeCallback(List list, Purchase purchase, boolean flag) {
        this.first = purchase;
        this.flag = flag;
        this.second = list;
    }
}
