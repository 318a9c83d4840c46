/*
 * Adds the progress bar, then starts ad loading and continued setup only the first time for this
 * intent, marking the intent so later calls skip that part.
 */
package app.splash

import logging.AppLogger
import com.quavotix.allappsupdate.Activities.SplashActivity

internal suspend fun SplashController.handleInitialSetup(activity: SplashActivity) {
    addProgressBar(activity)
    val alreadySetup = activity.intent.getBooleanExtra("ROUTER_ALREADY_SETUP_KEY", false)
    activity.intent.putExtra("ROUTER_ALREADY_SETUP_KEY", true)
    if (!alreadySetup) {
        AppLogger.instance.log("handleInitialSetup from $activity")
        adLoader.loadAd(activity) {
            continueInitialSetup(activity)
        }
    }
}
