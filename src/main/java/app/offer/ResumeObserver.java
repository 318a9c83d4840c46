/*
 * Reloads the offer page's state whenever the observed lifecycle owner resumes. On ON_RESUME it
 * launches a LoadOfferStateJob in the captured scope with the activity and the price, purchase and
 * message states; every other event is ignored. DisposableHandler kind 0 removes it from the
 * owner's lifecycle.
 */
package app.offer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity;

import app.core.MutableState;

import app.async.Builders;
import app.async.CoroutineScope;

public final class ResumeObserver implements LifecycleEventObserver {
    /**
     * Scope every reload job runs in; the observer keeps no reference to the jobs it launches.
     */
    public final CoroutineScope scope;
    public final OfferPageActivity activity;
    /**
     * Handed to each LoadOfferStateJob in the order price, purchase, message.
     */
    public final MutableState priceState;
    public final MutableState purchaseState;
    public final MutableState messageState;

    public ResumeObserver(CoroutineScope coroutineScope, OfferPageActivity offerPageActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.scope = coroutineScope;
        this.activity = offerPageActivity;
        this.priceState = mutableState;
        this.purchaseState = mutableState2;
        this.messageState = mutableState3;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        String firstLaunchArg = OfferPageActivity.ARG_FIRST_LAUNCH;
        switch (event) {
            case ON_RESUME:
                {
                    // Reloads the offer state each time the page is resumed.
                    LoadOfferStateJob job = new LoadOfferStateJob(this.activity, this.priceState, this.purchaseState, this.messageState, null);
                    // Each resume starts a separate job, and nothing here waits for or cancels an
                    // earlier one; null and 3 go to Builders.launch as given.
                    Builders.launch(this.scope, null, job, 3);
                    break;
                }
            default:
                break;
        }
    }
}
