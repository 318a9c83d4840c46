package helpers

import android.content.Context
import android.graphics.Rect
import android.view.View
import kotlin.math.roundToInt

/** View helpers of the ad views. */
object ComposableHelper {
    /** True when the view is shown and some of it is on screen. */
    @JvmStatic
    fun isOnScreen(view: View): Boolean {
        val rect = Rect()
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
