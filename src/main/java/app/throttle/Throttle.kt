package app.throttle

import ads.AdDisplayManager
import androidx.appcompat.app.AppCompatActivity
import app.splash.RateLimiter
import app.splash.SplashNavigator

/**
 * A postponed launch goes on to the onboarding or home, after a standard fullscreen ad when the
 * route mode asks for one.
 */
class Throttle(private val kind: Int) : RateLimiter {
    override suspend fun launchOnboardingOrMain(activity: AppCompatActivity, withAd: Boolean) {
        if (withAd) AdDisplayManager.showStandardFullscreenAd(activity)
        SplashNavigator().startHomeActivity(activity)
    }
}
