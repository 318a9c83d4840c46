/*
 * Hides the splash screen's textView13 when the held source reports premium, and otherwise leaves
 * its visibility unchanged.
 */
package ui.splash

import android.view.View
import android.widget.TextView
import com.quavotix.allappsupdate.Activities.SplashActivity
import onboarding.ServiceLocator

internal suspend fun hideBanner(activity: SplashActivity) {
    val holder = ServiceLocator.serviceHolder.value
    if (holder.source.isPremium()) {
        (activity.binding.textView13 as TextView).visibility = View.GONE
    }
}
