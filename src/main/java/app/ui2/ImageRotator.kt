package app.ui2

import android.view.View

/** Sets the needle's pivot to its base so that it turns about the gauge's centre. */
class ImageRotator(val view: View, val kind: Int) : Runnable {
    override fun run() {
        view.pivotX = view.width / 2f
        view.pivotY = view.height.toFloat()
    }
}
