package app.splash

import app.service.AdsService
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config2.RemoteConfigHelper
import onboarding.OnboardingRepository
import app.coroutines.Dispatcher2
import app.launch.LaunchRouting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashNavigator : InitialActivityNavigator() {
    private val remoteConfig: LaunchRouting = LaunchRouting()
    internal val coroutineScope: CoroutineScope = Dispatcher2.scope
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
    /** After the offer route, the rate-us check runs on home once it is in front (handleNavigation). */
    fun start() {
        coroutineScope.launch { handleNavigation() }
    }

    suspend fun startHomeActivity(activity: Activity) {
        val onboarding = RemoteConfigHelper.getString(
            "onboarding_activity_class_name",
            remoteConfig.settings.getString("onboarding_activity_class_name", "")
        )
        if (onboarding.isNotEmpty() && !OnboardingRepository().isOnboardingCompleted()) {
            // The onboarding screen reads (and resets) this flag to know it follows the splash.
            activity.getSharedPreferences("software_Update", Context.MODE_PRIVATE).edit()
                .putBoolean("isFromSplashScreen", true).commit()
            activity.startActivity(Intent().setClassName(activity, onboarding))
            activity.finish()
        } else {
            navigateToInitialActivity(activity, false)
        }
    }
}
