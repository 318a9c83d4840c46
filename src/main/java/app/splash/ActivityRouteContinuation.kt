/*
 * Emits 0 on routerFlow, asks adsManager for a review, then cancels the passed scope, ending the
 * caller's resumed-state repeat after one pass.
 */
package app.splash

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun SplashNavigator.initializeAndCheckIntentExtras(
    activity: Activity,
    coroutineScope: CoroutineScope
) {
    routerFlow.emit(0)
    adsManager.requestReview(activity as AppCompatActivity, null, null)
    coroutineScope.cancel(null)
}
