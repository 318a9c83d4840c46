package gate

import android.app.Activity
import app.payment.PaymentController
import app.splash.SplashNavigator
import group.AnalyticGroup
import onboarding.OnboardingRepository

/**
 * The SDK's gate settings: which analytics backends are loaded, and the stored user group.
 */
class StandardBidderGate(val kind: Int = 0) {

    /** Fullscreen ads are blocked for a premium user. */
    suspend fun isBlocked(): Boolean = PaymentController().isPremium()

    /** The offer route is over: the app goes on to the onboarding or home. */
    suspend fun routeFlow(activity: Activity, fromSettings: Boolean) {
        SplashNavigator().startHomeActivity(activity)
    }

    /** Firebase Analytics is the backend in use. */
    suspend fun loadGroups(): List<AnalyticGroup> = listOf(AnalyticGroup.FEED)

    /** The app state, where the user group is kept. */
    val userGroupStore = OnboardingRepository().dispatcher

    suspend fun readUserGroup(): Int? = userGroupStore.get().userGroup
}
