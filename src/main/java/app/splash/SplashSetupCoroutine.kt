/*
 * Runs the splash screen's initial setup. It initializes the splash settings with the activity
 * first, then shows the ad loader with a progress bar holder built on that activity.
 */
package app.splash

import logging.AppLogger
import app.ui.ProgressBarHolder
import com.quavotix.allappsupdate.Activities.SplashActivity

internal class SplashSetupCoroutine(
    private val controller: SplashController,
    private val activity: SplashActivity
) {
    suspend operator fun invoke() {
        AppLogger.log("handleInitialSetup onInitialized")
        controller.splashSettings.init(activity)
        val progressBarHolder = ProgressBarHolder(activity)
        controller.adLoader.show(progressBarHolder)
    }
}
