/*
 * Shows ping, jitter and packet-loss results on a fragment's views, or logs an error when ping is
 * -1.0. Its untyped arguments are cast in order to Double, Double, Int and Int, so other argument
 * types throw ClassCastException.
 */
package app.ui

import android.util.Log
import android.widget.TextView
import com.quavotix.allappsupdate.InternetSpeedFragment

/**
 * Four-argument callback: shows ping, jitter and packet loss results on an [InternetSpeedFragment]
 * (variant 0, a Compose typeface resolve, is left out of this build).
 */
class TypefaceOrSpeedCallback(val target: Any?, val variant: Int) :
    Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // The only branch is else, so every variant value takes this path.
        return when (variant) {
            else -> {
                val pingMs = p1 as Double
                val jitter = p2 as Double
                val sentCount = p3 as Int
                val receivedCount = p4 as Int
                // A ping of -1.0 marks a failed measurement, and no views are updated.
                if (pingMs == -1.0) {
                    Log.d("InternetSpeed", "Error measuring ping and jitter")
                } else {
                    // For example, 20 sent and 17 received gives 3 / 20 * 100 = 15.0, shown as
                    // "15.00 %". Zero sent yields 0.0 instead of dividing by zero.
                    val lossPercentage = if (sentCount > 0) {
                        (sentCount - receivedCount).toDouble() / sentCount * 100
                    } else {
                        0.0
                    }
                    // The binding is forced non-null, so this must run while the fragment's views
                    // exist.
                    val fragment = target as InternetSpeedFragment
                    (fragment.binding!!.pingText as TextView).text = "${pingMs.toInt()} ms"
                    (fragment.binding!!.jitterText as TextView).text = "%.2f ms".format(jitter)
                    (fragment.binding!!.lossText as TextView).text = "%.2f %%".format(lossPercentage)
                    Log.d("InternetSpeed", "Average Ping: ${pingMs}ms")
                    Log.d("InternetSpeed", "Jitter: ${jitter}ms")
                    Log.d("InternetSpeed", "Loss Percentage: $lossPercentage%")
                }
                // Both paths return Unit to satisfy the Any result type.
                Unit
            }
        }
    }
}
