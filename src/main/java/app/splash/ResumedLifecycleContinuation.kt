/*
 * Suspends until the activity is resumed, then runs the route continuation, which cancels the
 * passed scope and so ends the repeat after its first pass.
 */
package app.splash

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun SplashNavigator.awaitUntilResumed(
    activity: Activity,
    coroutineScope: CoroutineScope
) {
    val lifecycle = (activity as AppCompatActivity).lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        initializeAndCheckIntentExtras(activity, coroutineScope)
    }
}
