package listeners

import android.view.View

/** Once the gauge is laid out: its pivot at the bottom centre, like the needle's. */
class ViewPostTask(val view: View, val kind: Int) : Runnable {
    override fun run() {
        view.pivotX = view.width / 2f
        view.pivotY = view.height.toFloat()
    }
}
