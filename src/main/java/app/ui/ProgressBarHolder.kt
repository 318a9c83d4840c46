package app.ui

import android.app.Activity
import android.view.View
import com.quavotix.allappsupdate.R

/**
 * The splash's progress overlay (the layout SplashController adds, holding the splash progress
 * bar).
 */
class ProgressBarHolder(private val activity: Activity) {
    fun hide() {
        (activity.findViewById<View>(R.id.splash_progress_bar)?.parent as? View)?.visibility = View.GONE
    }
}
