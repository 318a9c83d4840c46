/*
 * Registers the binder as the placement's pending listener, then takes one of three paths. A
 * placement already in shownPlacements gets failure-wrapped callbacks and the loading placeholder,
 * with no fetch or bidding started here. Otherwise the repository is asked for a preloaded ad; if
 * it has one, the unwrapped callbacks are registered and onAdShown fires with no placeholder
 * shown. If not, the placeholder shows, failure-wrapped callbacks are registered and a bidding
 * round starts.
 */
package ad.display

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ads.fullscreen.bidding.DisplayCallbacks
import callbacks.BiddingListener
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import kotlin.jvm.internal.Ref
import logging.AppLogger
import java.util.Optional

suspend fun AdManager.showOrPreload(
    placement: String,
    bindCallbackRef: Ref.ObjectRef<Any?>,
    adUnit: DisplayCallbacks,
    placeholder: AdPlaceholder,
    refreshInterval: Int,
    activity: Activity,
    lifecycleOwner: LifecycleOwner
) {
    val onAdLoading = adUnit.onAdLoading

    val bindAdCallback = bindCallbackRef.element as AdEventListener

    // Runs on every pass of repeatOnLifecycle, so each resume registers the binder again.
    bindCallbacks.pendingCallbacks[placement] = bindAdCallback

    if ((shownPlacements.storage as LinkedHashSet<String>).contains(placement)) {
        bindCallbacks.setCallback(
            placement,
            adUnit.copy(
                onAdFailed = AdLoadFailureHandler(
                    placeholder,
                    lifecycleOwner,
                    adUnit,
                    this@showOrPreload,
                    activity,
                    placement,
                    0
                )
            )
        )

        onAdLoading()
        placeholder.showPlaceholder(refreshInterval)
    } else {
        // The Boolean returned by fetchAd alone picks between the preloaded and bidding paths.
        val isAdPreloaded = adRepository.fetchAd(activity, placement)

        if (isAdPreloaded) {
            bindCallbacks.setCallback(
                placement,
                adUnit
            )
            adUnit.onAdShown()

            AppLogger.log("Preloaded ad shown for placement: $placement")
        } else {
            onAdLoading()
            placeholder.showPlaceholder(refreshInterval)

            bindCallbacks.setCallback(
                placement,
                adUnit.copy(
                    onAdFailed = AdLoadFailureHandler(
                        placeholder,
                        lifecycleOwner,
                        adUnit,
                        this@showOrPreload,
                        activity,
                        placement,
                        1
                    )
                )
            )
            // Callbacks are registered before bidding starts, mirroring the order in
            // AdRefreshCallback.
            adProvider.startBidding(
                activity,
                placement,
                BiddingListener(18),
                Optional.of(placeholder)
            )
        }
    }
}
