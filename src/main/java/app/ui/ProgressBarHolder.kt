package app.ui

import android.app.Activity
import android.view.View

/**
 * The splash's progress overlay (the layout SplashController adds, holding ProgressBar
 * 2131362414).
 */
class ProgressBarHolder(private val activity: Activity) {
    fun hide() {
        (activity.findViewById<View>(2131362414)?.parent as? View)?.visibility = View.GONE
    }
}
