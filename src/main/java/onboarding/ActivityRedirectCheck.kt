package onboarding

import android.app.Activity
import ads.fullscreen.bidding.AdConfigLoader
import app.analytics.AnalyticsTracker
import gate.StandardBidderGate
import navigation.ActivityNavigator
import onboarding.OnboardingRepository
import app.config2.RemoteConfigHelper
import app.launch.LaunchRouting
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Compares the created activity's class name with the configured onboarding activity
 * name. On a match the onboarding is opened; on a match or when [onboardingEnabled] is
 * set, the gate is opened, at most once as guarded by [launchGuard].
 */
internal class ActivityRedirectCheck(
    private val config: LaunchRouting,
    private val activity: Activity,
    private val onboardingEnabled: Boolean,
    private val repository: OnboardingRepository,
    private val userSettings: AdConfigLoader,
    private val analytics: AnalyticsTracker,
    private val launchGuard: AtomicBoolean,
    private val navigationHelper: StandardBidderGate
) {

    suspend fun run() {
        // The local setting, or an empty string, is passed as the fallback value.
        val partialName = RemoteConfigHelper.getString("onboarding_activity_class_name", config.settings.getString("onboarding_activity_class_name", ""))

        // contains("") is true for every class name, so a blank setting must disable the redirect.
        // Otherwise any substring, such as a package segment, matches.
        val shouldRedirect = partialName.isNotBlank() && activity.javaClass.name.contains(partialName)
        val shouldShowOnboarding = onboardingEnabled || shouldRedirect

        if (shouldRedirect) {
            ActivityNavigator.openOnboarding(
                repository, userSettings, analytics, activity
            )
        }

        // The guard is only tried when showing is wanted, so a non-matching activity never uses up
        // the single launch. compareAndSet lets one caller through even when several activities
        // race.
        if (shouldShowOnboarding && launchGuard.compareAndSet(false, true)) {
            ActivityNavigator.openGate(
                navigationHelper, analytics, activity
            )
        }
    }
}
