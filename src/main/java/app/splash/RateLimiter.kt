package app.splash

import androidx.appcompat.app.AppCompatActivity

/** Where a postponed launch goes instead of the offer. */
interface RateLimiter {
    suspend fun launchOnboardingOrMain(activity: AppCompatActivity, withAd: Boolean)
}
