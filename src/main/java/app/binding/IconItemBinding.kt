package app.binding

import android.app.Activity
import admanager.AdsManager
import app.analytics.AnalyticsTracker
import app.exit.ExitDialogConfig
import app.ui.ProgressBarHolder
import onboarding.ServiceLocator

/**
 * The splash controller's two helpers, by [kind]: 18 loads the ad SDKs before the splash set-up
 * goes on and then takes the progress overlay down; 19 holds what the exit dialog on back needs.
 */
class IconItemBinding(val kind: Int) {
    val exitDialogConfig: Any? by lazy { ExitDialogConfig() }
    val analyticsTracker: Any? by lazy { AnalyticsTracker.getInstance() }
    val rateUsController: Any? by lazy { ServiceLocator.rateUsController.value }

    /** Starts the ad SDKs, then runs [onLoaded] on the main thread. */
    fun loadAd(activity: Activity, onLoaded: () -> Unit) {
        AdsManager().initialize(1)
        activity.runOnUiThread(onLoaded)
    }

    /** The set-up is done: the progress overlay goes. */
    fun show(holder: ProgressBarHolder) {
        holder.hide()
    }
}
