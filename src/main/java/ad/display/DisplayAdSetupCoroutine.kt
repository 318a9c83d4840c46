/*
 * Loads the placement's config off the main thread and stops before any UI work if there is none.
 * Otherwise it builds a DisplayAdBinder and, on every entry into RESUMED, runs showOrPreload with
 * it.
 */
package ad.display

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ads.fullscreen.bidding.DisplayCallbacks
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import kotlin.jvm.internal.Ref

suspend fun AdManager.displayAdSetup(
    lifecycleOwner: LifecycleOwner,
    placement: String,
    placeholder: AdPlaceholder,
    refreshEnabled: Boolean,
    activity: Activity,
    adUnit: DisplayCallbacks,
) {
    val config = loadPreloadedAd(placement) ?: return
    val loadTimeout = LayoutUtils.layoutFromName(config.layout)

    // The binder holds this slot and is then stored in it; showOrPreload and RefreshFailureHandler
    // cast element to AdEventListener, so it must be set before repeatOnLifecycle starts.
    val scope = Ref.ObjectRef<Any?>()

    scope.element = DisplayAdBinder(
        placeholder,
        refreshEnabled,
        this@displayAdSetup,
        config,
        placement,
        lifecycleOwner,
        activity,
        adUnit,
        loadTimeout,
        scope
    )

    // repeatOnLifecycle suspends until the owner is destroyed, restarting the block on each resume
    // and cancelling it when the state drops below RESUMED.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        showOrPreload(
            placement,
            scope,
            adUnit,
            placeholder,
            loadTimeout,
            activity,
            lifecycleOwner
        )
    }
}
