/*
 * Handles a failed ad load as a Kotlin function that takes the error message. On invocation it
 * logs the error and stops the placeholder's shimmer. It then launches a FetchAdCoroutine in the
 * lifecycle owner's coroutine scope to request another ad for the same activity and ad unit.
 * Finally it forwards the message to the callback's onAdFailed function. Kind 0 and every other
 * kind differ only in the wording logged: "previous" versus "new" display ad.
 */
package ad.display;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ads.fullscreen.bidding.DisplayCallbacks;

import com.zendavia.sdk.features.ui.xml.AdPlaceholder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import logging.AppLogger;


public final class AdLoadFailureHandler implements Function1<String, Unit> {
    /**
     * Only chooses the log text: 0 for a previous ad, any other value for a new ad.
     */
    public final int kind;
    public final AdPlaceholder placeholder;
    public final LifecycleOwner lifecycleOwner;
    public final DisplayCallbacks callback;
    public final AdManager adRequester;
    public final Activity activity;
    public final String adUnitId;

    public AdLoadFailureHandler(AdPlaceholder placeholder, LifecycleOwner lifecycleOwner, DisplayCallbacks displayAdListener, AdManager adRequester, Activity activity, String adUnitId, int kind) {
        this.kind = kind;
        this.placeholder = placeholder;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = displayAdListener;
        this.adRequester = adRequester;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Unit invoke(String p0) {
        int i = this.kind;
        // The cast changes nothing, because p0 is already declared as a String.
        String errorMessage = (String) p0;
        switch (i) {
            case 0: {
                AppLogger.INSTANCE.log("Failed to load previous display ad: " + errorMessage + ". Showing preloaded ad if available.");
                this.placeholder.stopShimmer();
                // The coroutine is tied to the owner's lifecycle scope, so the fetch is cancelled
                // if that lifecycle is destroyed before it finishes.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                // launch only schedules the coroutine, so onAdFailed is called without waiting for
                // the replacement request. A null message is passed through unchanged to both the
                // log and the callback.
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAdCoroutine(this.adRequester, this.activity, this.adUnitId, null));
                this.callback.getOnAdFailed().invoke(errorMessage);
                // Returns Unit to meet Function1's Kotlin signature.
                return Unit.INSTANCE;
            }
            default: {
                AppLogger.INSTANCE.log("Failed to load new display ad: " + errorMessage + ". Showing preloaded ad if available.");
                this.placeholder.stopShimmer();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAdCoroutine(this.adRequester, this.activity, this.adUnitId, null));
                this.callback.getOnAdFailed().invoke(errorMessage);
                return Unit.INSTANCE;
            }
        }
    }
}
