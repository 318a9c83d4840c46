package app.ui

import android.graphics.Typeface
import android.util.Log
import android.widget.TextView
import app.font.StringBuilderUtils
import com.quavotix.allappsupdate.InternetSpeedFragment
import text.FontFamilyKey
import text.FontLoadSuccess
import text.FontLoader
import text.FontRequest
import text.FontStyleArgs
import text.FontWeightArgs
import tracker.TypefaceTracker

/**
 * Four-argument callback shared by two uses: variant 0 resolves a typeface for a [TextFontState],
 * any other variant shows ping, jitter and packet loss results on an [InternetSpeedFragment].
 */
class TypefaceOrSpeedCallback(val target: Any?, val variant: Int) :
    Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Arguments are cast unchecked, so types that don't match the variant throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        return when (variant) {
            0 -> {
                val family = p1 as FontFamilyKey
                val weight = p2 as FontWeightArgs
                val style = p3 as FontStyleArgs
                val request = p4 as FontRequest
                val state = target as TextFontState
                val result = (state.fontProvider as FontLoader).resolve(family, weight, style.value, request.value)
                val typeface: Typeface
                if (result !is FontLoadSuccess) {
                    // Results that are not final are tracked so later changes can be noticed
                    val tracker = TypefaceTracker(result, state.typefaceTracker)
                    // The new tracker wraps the previous one and replaces it on the state, so
                    // trackers chain across calls.
                    state.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                typeface
            }
            else -> {
                val pingMs = p1 as Double
                val jitter = p2 as Double
                val sentCount = p3 as Int
                val receivedCount = p4 as Int
                // A ping of -1.0 marks a failed measurement; the views are then left unchanged.
                if (pingMs == -1.0) {
                    Log.d("InternetSpeed", "Error measuring ping and jitter")
                } else {
                    // With 10 sent and 7 received this gives 30.0; zero sent yields 0.0 rather
                    // than dividing by zero.
                    val lossPercentage = if (sentCount > 0) {
                        (sentCount - receivedCount).toDouble() / sentCount * 100
                    } else {
                        0.0
                    }
                    // Ping is truncated to whole milliseconds (23.9 becomes 23), while jitter and
                    // loss keep two decimals.
                    val fragment = target as InternetSpeedFragment
                    (fragment.binding!!.pingText as TextView).text = StringBuilderUtils.appendUnit(pingMs.toInt(), " ms")
                    (fragment.binding!!.jitterText as TextView).text = "%.2f ms".format(jitter)
                    (fragment.binding!!.lossText as TextView).text = "%.2f %%".format(lossPercentage)
                    Log.d("InternetSpeed", "Average Ping: ${pingMs}ms")
                    Log.d("InternetSpeed", "Jitter: ${jitter}ms")
                    Log.d("InternetSpeed", "Loss Percentage: $lossPercentage%")
                }
                Unit
            }
        }
    }
}
