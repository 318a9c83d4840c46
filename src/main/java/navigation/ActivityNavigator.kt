package navigation

import android.app.Activity
import ads.fullscreen.bidding.AdConfigLoader
import app.analytics.AnalyticsTracker
import app.analytics2.AppDependencies
import app.analytics2.UserGroupAssigner
import gate.StandardBidderGate
import java.lang.ref.WeakReference
import onboarding.OnboardingRepository

/**
 * Tracks the activity in front, and runs the SDK's onboarding and gate steps when the lifecycle
 * tracker asks.
 */
object ActivityNavigator {
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    /**
     * The onboarding screen was created: the first time, the onboarding is marked started and
     * logged, and the placements that may be preloaded are loaded for the screens that follow.
     */
    suspend fun openOnboarding(
        repository: OnboardingRepository,
        configLoader: AdConfigLoader,
        analytics: AnalyticsTracker,
        activity: Activity
    ) {
        if (repository.dispatcher.get().onboardingStarted != true) {
            repository.dispatcher.update { it.copy(onboardingStarted = true) }
            analytics.logEvent("onboarding_started")
        }
        configLoader.preloadAll(activity)
    }

    /** The gate opens once per process: the user gets a stable analytics group. */
    suspend fun openGate(gate: StandardBidderGate, analytics: AnalyticsTracker, activity: Activity) {
        UserGroupAssigner(AppDependencies()).assign()
    }
}
