/*
 * Holds the splash helpers and, on request, overlays a progress bar unless the
 * splash_progress_bar_disabled flag is set. The local launch-routing setting is passed as the
 * default for that flag. Continued setup runs as a coroutine tied to the activity's lifecycle.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.binding.IconItemBinding
import app.config2.RemoteConfigHelper
import app.launch.LaunchRouting
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ads.fullscreen.bidding.FullscreenAdHandler as FullscreenBidder
import ads.fullscreen.bidding.FullscreenBidderController
import com.quavotix.allappsupdate.Activities.SplashActivity
import com.quavotix.allappsupdate.R

class SplashController {
    private val remoteConfig: LaunchRouting =
        LaunchRouting()

    internal val adLoader: IconItemBinding = IconItemBinding(18)
    internal val adShower: IconItemBinding = IconItemBinding(19)
    internal val splashSettings: FullscreenBidder =
        FullscreenBidderController()

    // Adds the splash progress bar on top of the content unless remote config disables it
    internal suspend fun addProgressBar(activity: SplashActivity) {
        val progressBarDisabled = RemoteConfigHelper.getBoolean(
            "splash_progress_bar_disabled",
            remoteConfig.settings.getBoolean("splash_progress_bar_disabled", null)
        )
        if (!progressBarDisabled) {
            val view = activity.layoutInflater.inflate(R.layout.splash_progress, null, false)
            // Throws with the resource name when the inflated layout lacks the progress bar, so a
            // broken layout fails at once.
            if ((ViewBindings.findChildViewById<View>(view, R.id.splash_progress_bar) as ProgressBar?) == null) {
                val resourceName = view.resources.getResourceName(R.id.splash_progress_bar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The layout root must be a FrameLayout, or this cast throws.
            val layout = view as FrameLayout
            // Adding into the content frame places the bar above the existing content. Without
            // that frame, the bar becomes the whole content view.
            val group = activity.findViewById<View>(android.R.id.content) as? ViewGroup
            if (group != null) {
                group.addView(layout)
            } else {
                activity.setContentView(layout)
            }
        }
    }

    /** The ad SDKs are ready: the splash settings and the loader go on (SplashSetupCoroutine). */
    internal fun continueInitialSetup(activity: SplashActivity) {
        // Because it runs on lifecycleScope, the setup is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch { SplashSetupCoroutine(this@SplashController, activity)() }
    }

    private companion object
}
