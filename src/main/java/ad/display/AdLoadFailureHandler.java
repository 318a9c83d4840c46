package ad.display;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import async.CoroutineBuildersKt;

import ads.fullscreen.bidding.DisplayCallbacks;

import com.zendavia.sdk.features.ui.xml.AdPlaceholder;

import functions.AppUpdateOwner;

import lang.Unit;

import logging.AppLogger;

import app.font.StringBuilderUtils;

/**
 * Invoked with the load error message. Both kinds stop the shimmer, start a coroutine in the
 * owner's lifecycle scope, and then forward the error to onAdFailed. Kind 0 handles a failed
 * previous ad and preloads. Other kinds handle a failed new ad and fetch.
 */
public final class AdLoadFailureHandler implements AppUpdateOwner {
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
    public final Object invoke(Object p0) {
        int i = this.kind;
        // The argument must be a String, or the cast fails.
        String errorMessage = (String) p0;
        switch (i) {
            case 0: {
                AppLogger.INSTANCE.log(StringBuilderUtils.concat("Failed to load previous display ad: ", errorMessage, ". Showing preloaded ad if available."));
                this.placeholder.stopShimmer();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                // Launching in lifecycleScope cancels the coroutine when the owner is destroyed.
                CoroutineBuildersKt.launch(lifecycleScope, null, new PreloadAdCoroutine(this.adRequester, this.activity, this.adUnitId, null), 3);
                // onAdFailed fires as soon as the coroutine is launched, not when it finishes.
                this.callback.onAdFailed.invoke(errorMessage);
                return Unit.INSTANCE;
            }
            default: {
                AppLogger.INSTANCE.log(StringBuilderUtils.concat("Failed to load new display ad: ", errorMessage, ". Showing preloaded ad if available."));
                this.placeholder.stopShimmer();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                CoroutineBuildersKt.launch(lifecycleScope, null, new FetchAdCoroutine(this.adRequester, this.activity, this.adUnitId, null), 3);
                this.callback.onAdFailed.invoke(errorMessage);
                return Unit.INSTANCE;
            }
        }
    }
}
