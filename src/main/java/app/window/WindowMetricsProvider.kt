/*
 * Computes WindowMetrics for an activity with a calculator picked by API level (34 and up, 30 and
 * up, or older), passing it extension. The three-argument constructor stores the given backend as
 * extension; the no-argument one chooses a default by API level.
 */
package app.window

import android.app.Activity
import android.os.Build
import androidx.work.r_2

class WindowMetricsProvider : i_2, o_2 {
    val extension: Any

    fun computeWindowMetrics(activity: Activity): WindowMetrics {
        val calculator = if (Build.VERSION.SDK_INT >= 0x22) {
            z4.f_2.c
        } else if (Build.VERSION.SDK_INT >= 0x1e) {
            z4.d_2.c
        } else {
            z4.c_2.g
        }
        return calculator.c(activity, extension as z4.e_2)
    }

    constructor(previous: WindowMetricsProvider, backend: w4.a_2, workItem: r_2) {
        extension = backend
    }

    constructor() {
        extension = if (Build.VERSION.SDK_INT >= 0x22) {
            z4.f_2.b
        } else {
            z4.c_2.f
        }
        La.a_2.c(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }
}
