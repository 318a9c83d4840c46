/*
 * Picks one of three outcomes from the configured exit dialog type: show the exit dialog fragment,
 * request a rate-us review that finishes the activity in its callback, or finish at once. Both
 * dialog paths also log a display event, and they fall back to finishing when the activity is
 * below STARTED.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.binding.IconItemBinding
import app.exit.ExitDialogConfig
import app.exit.model.ExitDialogType
import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment

internal suspend fun IconItemBinding.checkAndHandleExitDialog(activity: AppCompatActivity) {
    val shouldShowExitDialog = (exitDialogConfig as ExitDialogConfig).getExitDialogType()
    val isCurrentActivityRunning = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    when (shouldShowExitDialog) {
        ExitDialogType.BANNER -> {
            if (isCurrentActivityRunning) {
                val fragmentManager = activity.supportFragmentManager
                // A fragment already registered under the tag is reused and show is skipped while
                // it is added, so a repeat call does not build a second dialog.
                val dialog = fragmentManager.findFragmentByTag(ExitDialogFragment.TAG) as? ExitDialogFragment
                    ?: ExitDialogFragment()

                if (!dialog.isAdded) {
                    dialog.show(fragmentManager, ExitDialogFragment.TAG)
                }
                (analyticsTracker as AnalyticsTracker).logEvent("exit_dialog_displayed", "type", "banner")
            } else activity.finish()
        }

        ExitDialogType.RATE_US -> {  if (isCurrentActivityRunning) {
            (rateUsController as RateUsController).requestReview(activity, null) {
                activity.finish()
            }
            (analyticsTracker as AnalyticsTracker).logEvent("exit_dialog_displayed", "type", "rate_us")
        } else activity.finish()}

        else -> {
            activity.finish()
        }
    }
}
