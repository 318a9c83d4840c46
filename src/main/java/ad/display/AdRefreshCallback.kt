/*
 * Runs when a placement's refresh comes due: it puts the placeholder back into its loading look,
 * detaches the observers of the previous ad, registers callbacks whose failure path is
 * RefreshFailureHandler, and starts a new bidding round for the placement.
 */
package ad.display

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.fullscreen.bidding.DisplayCallbacks
import callbacks.BiddingListener
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import kotlin.jvm.internal.Ref
import java.util.Optional

class AdRefreshCallback(
    private val adUnit: DisplayCallbacks,
    private val placeholder: AdPlaceholder,
    private val refreshInterval: Int,
    private val manager: AdManager,
    private val lifecycleOwner: LifecycleOwner,
    private val placement: String,
    private val activity: Activity,
    private val scope: Ref.ObjectRef<Any?>,
) : (RefreshState) -> Unit {
    override fun invoke(refreshState: RefreshState) {

        adUnit.onAdLoading()
        placeholder.clearChildViews()
        placeholder.showPlaceholder(refreshInterval)

        // Detach the observers registered for the previous ad
        manager.impressionTracker.apply {
            val lc = lifecycleOwner.lifecycle
            (storage as ArrayList<LifecycleObserver>).forEach(lc::removeObserver)
        }

        // The copy keeps every other callback but routes a failed refresh to
        // RefreshFailureHandler, which gets this refreshState and the scope slot holding the
        // binder so it can restore state and re-register the binder.
        val copy = adUnit.copy(
            onAdFailed = RefreshFailureHandler(
                placeholder,
                refreshState,
                manager,
                placement,
                scope,
                lifecycleOwner,
                adUnit,
                activity
            )
        )
        manager.bindCallbacks.setCallback(
            placement,
            copy
        )
        // The placeholder is handed to bidding wrapped in an Optional.
        manager.adProvider.startBidding(
            activity,
            placement,
            BiddingListener(18),
            Optional.of(placeholder)
        )
    }
}
