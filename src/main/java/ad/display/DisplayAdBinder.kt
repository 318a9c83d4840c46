/*
 * Binds a loaded DisplayAd into the placeholder, resumes it and attaches an AdEventsObserver,
 * which is also recorded in impressionTracker so AdRefreshCallback can detach it on the next
 * refresh. With refresh on, it takes or creates the placement's AdRefreshState in manager.timers,
 * keeps it in a shared Ref slot, and wires a PlacementTimerEffect holding an AdRefreshCallback to
 * a VisibilityTracker2 that follows the view's layout, scroll and lifecycle events. With refresh
 * off, only a LifecycleAdObserver is added.
 */
package ad.display

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.offer.PlacementTimerEffect
import app.viewlisteners.ActivityLayoutListener
import app.viewlisteners.ActivityScrollListener
import app.viewlisteners.VisibilityLifecycleObserver
import app.viewlisteners.VisibilityTracker2
import ads.fullscreen.bidding.DisplayCallbacks
import bidding.config.BiddingConfig
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import kotlin.jvm.internal.Ref
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

class DisplayAdBinder(
    private val placeholder: AdPlaceholder,
    private val refreshEnabled: Boolean,
    private val manager: AdManager,
    private val adConfig: BiddingConfig,
    private val placement: String,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val adUnit: DisplayCallbacks,
    private val loadTimeout: Int,
    private val scope: Ref.ObjectRef<Any?>,
) : AdEventListener {

    override fun onEvent(ad: DisplayAd) {
        AppLogger.log("Display ad is ready to be bound to the container")

        placeholder.apply {
            stopShimmer()
            clearChildViews()
            (ad.adView.parent as? AdPlaceholder)?.clearChildViews()
            addView(ad.adView)
        }

        val adView = ad.adView

        ad.apply {
            adLifecycleEvents?.resumeAd()
            val eventsObserver = AdEventsObserver(adLifecycleEvents)
            (manager.impressionTracker.storage as ArrayList<LifecycleObserver>).add(eventsObserver)
            lifecycleOwner.lifecycle.addObserver(eventsObserver)
        }

        if (refreshEnabled) {
            val timers = manager.timers
            val refreshAdCallback = AdRefreshCallback(
                adUnit,
                placeholder,
                loadTimeout,
                manager,
                lifecycleOwner,
                placement,
                activity,
                scope
            )

            // Reuse the refresh state already kept for this placement, if any
            val stateRef = Ref.ObjectRef<Any?>()
            val refreshInterval = adConfig.refreshInterval
            // The first bind for a placement stores a fresh state, e.g. interval 30000 and
            // refreshAfterImpressions 3 give (30000, 3); later binds reuse whatever state is
            // already stored, including one written by RefreshFailureHandler.
            stateRef.element = (timers.storage as ConcurrentHashMap<String, AdRefreshState>).getOrPut(placement) {
                AdRefreshState(remainingTime = refreshInterval, remainingAppearances = adConfig.refreshAfterImpressions)
            }
            val restored = stateRef.element as AdRefreshState
            AppLogger.log("Setting up refresh for placement: $placement, interval: ${restored.remainingTime} ms, remaining appearances: ${restored.remainingAppearances}")

            // The configured interval goes in as lastShownTime; RefreshFailureHandler reads it
            // back as the remainingTime of the state it restores.
            val refreshState = RefreshState(
                refreshInterval,
                timers,
                placement,
                stateRef
            )

            // This observer gets the state object as read now; if the slot is later replaced, it
            // keeps the old object.
            lifecycleOwner.lifecycle.addObserver(
                LifecycleAdObserver(stateRef.element as AdRefreshState, lifecycleOwner, 1)
            )

            val currentState = stateRef.element as AdRefreshState
            val timerEffect = PlacementTimerEffect(
                timers,
                placement,
                stateRef,
                lifecycleOwner,
                refreshAdCallback,
                refreshState
            )

            // Track the ad view's visibility on screen
            val tracker = VisibilityTracker2(adView, timerEffect)
            // The tracker's listeners are both stored on it and registered on the view tree, and
            // the tracker is stored on the current state, so code holding that state can reach
            // them.
            tracker.isTracking = true
            val visibilityObserver = VisibilityLifecycleObserver(tracker, activity)
            tracker.lifecycleObserver = visibilityObserver
            lifecycleOwner.lifecycle.addObserver(visibilityObserver)
            tracker.layoutListener = ActivityLayoutListener(tracker, activity)
            tracker.scrollListener = ActivityScrollListener(tracker, activity)
            adView.viewTreeObserver.addOnGlobalLayoutListener(tracker.layoutListener as ActivityLayoutListener)
            adView.viewTreeObserver.addOnScrollChangedListener(tracker.scrollListener as ActivityScrollListener)
            currentState.visibilityTracker = tracker
        } else {
            // Recorded in impressionTracker like the AdEventsObserver, so it sits in the same list
            // of observers that a refresh detaches.
            val adObserver = LifecycleAdObserver(ad.adLifecycleEvents, lifecycleOwner, 0)
            (manager.impressionTracker.storage as ArrayList<LifecycleObserver>).add(adObserver)
            lifecycleOwner.lifecycle.addObserver(adObserver)
        }
    }
}
