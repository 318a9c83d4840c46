package app.splash

import app.ads.AdsService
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
}
