package app.splash

import app.service.AdsService
import android.app.Activity
import android.content.Intent
import app.config2.RemoteConfigHelper
import onboarding.OnboardingRepository
import app.coroutines.Dispatcher2
import app.launch.LaunchRouting
import kotlinx.coroutines.CoroutineScope

class SplashNavigator : InitialActivityNavigator() {
    private val remoteConfig: LaunchRouting = LaunchRouting()
    private val coroutineScope: CoroutineScope = Dispatcher2.scope
    internal val adsManager: RateUsController = RateUsController()
    internal val routerFlow: AdsService = AdsService()

    override suspend fun getInitialActivityClassName(): String {
        // The base navigator matches this name against declared activities, ignoring case.
        return remoteConfig.settings.getString("home_activity_class_name", null)
    }

    /**
     * Home, or first the onboarding screen (onboarding_activity_class_name) while the onboarding
     * is not completed; the onboarding screen knows it was opened from the splash.
     */
    suspend fun startHomeActivity(activity: Activity) {
        val onboarding = RemoteConfigHelper.getString(
            "onboarding_activity_class_name",
            remoteConfig.settings.getString("onboarding_activity_class_name", "")
        )
        if (onboarding.isNotEmpty() && !OnboardingRepository().isOnboardingCompleted()) {
            activity.startActivity(Intent().setClassName(activity, onboarding).putExtra("isFromSplashScreen", true))
            activity.finish()
        } else {
            navigateToInitialActivity(activity, false)
        }
    }
}
