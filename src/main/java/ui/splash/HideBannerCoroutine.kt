package ui.splash

import android.view.View
import android.widget.TextView
import com.quavotix.allappsupdate.Activities.SplashActivity
import onboarding.ServiceLocator

internal suspend fun hideBanner(activity: SplashActivity) {
    val holder = ServiceLocator.serviceHolder
    // The text view stays visible unless the fetched flag is true.
    if (holder.source.fetchFlag()) {
        (activity.binding.textView as TextView).visibility = View.GONE
    }
}
