/*
 * After a half-second delay, checks whether the current foreground activity is the configured
 * initial activity. If it is, a coroutine on that activity's lifecycle scope waits for it to be
 * resumed and then runs the route continuation.
 */
package app.splash

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import navigation.ActivityNavigator as ActivityLifecycleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SplashNavigator.handleNavigation() {
    delay(500L)
    // Get current activity from ActivityLifecycleManager
    val currentActivity = ActivityLifecycleManager.currentActivity?.get() as Activity? ?: return
    // Like navigateToInitialActivity, the name comparison ignores case.
    val initialActivityClassName = getInitialActivityClassName()

    // Only handle navigation if we're already in the initial activity
    if (currentActivity.javaClass.name.equals(initialActivityClassName, ignoreCase = true)) {
        (currentActivity as AppCompatActivity).lifecycleScope.launch {
            awaitUntilResumed(
                activity = currentActivity,
                coroutineScope = this
            )
        }
    }
}
