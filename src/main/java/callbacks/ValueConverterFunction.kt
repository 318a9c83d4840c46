/*
 * Converts one value per call according to a fixed kind. Some kinds forward to static helpers,
 * some log or run a side effect and return Unit, and kinds 17 to 28 plus the fallback move numbers
 * between wrapper types. Several of those pack two 32-bit halves into one Long or unpack them, so
 * each pack kind has a matching unpack kind. A wrong argument type throws ClassCastException.
 */
package callbacks

import com.inmobi.media.I2_2
import com.inmobi.media.Jh
import com.inmobi.media.Lg
import com.inmobi.media.Se
import com.inmobi.media.Vg
import com.inmobi.media.Wg
import com.inmobi.media.Wj
import com.inmobi.media.ci
import com.inmobi.media.d6_2
import com.inmobi.media.ki
import com.inmobi.media.r7
import com.inmobi.media.w3_2

import app.analytics.AnalyticsTracker
import onboarding.ServiceLocator

import org.json.JSONObject

// Shared one-argument converter; `kind` selects the conversion.
class ValueConverterFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            17 -> return z.o_2(p1 as Float)
            1 -> return Lg.a(p1 as String)
            0 -> return Jh.a(p1 as I2_2)
            4 -> return Vg.a(p1 as Wg)
            2 -> return Lg.b(p1 as String)
            5 -> return Wj.a(p1 as I2_2)
            6 -> return ci.b(p1 as ki)
            7 -> return ci.a(p1 as ki)
            8 -> return ci.c(p1 as ki)
            9 -> return ci.a(p1 as JSONObject)
            10 -> return d6_2.a(p1 as Int)
            11 -> return r7.a(p1 as ci)
            12 -> return w3_2.a(p1 as I2_2)
            // A safe cast: it returns null instead of throwing when the value is not a vd.v_2.
            13 -> return (p1 as Xc.g_2) as? vd.v_2
            14 -> {
                val errorMessage = p1 as String
                val tracker = ServiceLocator.analyticsTracker.value as AnalyticsTracker
                // Logs the remote-config failure, with its message under the error_message key,
                // through the tracker held by the service locator.
                tracker.logEvent("remote_config_fetch_activate_failed", "error_message", errorMessage)
                return Unit
            }
            15 -> return Unit
            16 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            18 -> return z.o_2((p1 as Int).toFloat())
            // Converts by truncation toward zero, so 2.9 gives 2 and -2.9 gives -2.
            19 -> return (p1 as z.o_2).a.toInt()
            20 -> {
                val dp = p1 as r1.f_2
                return z.o_2(dp.b)
            }
            21 -> {
                val value = (p1 as z.o_2).a
                return r1.f_2(value)
            }
            22 -> {
                val offset = p1 as r1.g_2
                // The high 32 bits become the first float and the low 32 bits the second, bit for
                // bit; kind 23 is the exact inverse.
                return z.p_2(Float.fromBits((offset.a shr 32).toInt()), Float.fromBits((0xFFFFFFFFL and offset.a).toInt()))
            }
            23 -> {
                val vector = p1 as z.p_2
                // The mask keeps a negative second value's sign bits out of the high half.
                val packed = (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
                return r1.g_2(packed)
            }
            24 -> {
                val size = p1 as z0.d_2
                return z.p_2(Float.fromBits((size.a shr 32).toInt()), Float.fromBits((0xFFFFFFFFL and size.a).toInt()))
            }
            25 -> {
                val vector = p1 as z.p_2
                val packed = (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
                return z0.d_2(packed)
            }
            26 -> return z.p_2(Float.fromBits(((p1 as z0.a_2).a shr 32).toInt()), Float.fromBits((0xFFFFFFFFL and p1.a).toInt()))
            27 -> {
                val vector = p1 as z.p_2
                val packed = (vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xFFFFFFFFL)
                return z0.a_2(packed)
            }
            28 -> {
                val offset = p1 as r1.j_2
                val packed = offset.a
                val x = (packed shr 32).toInt().toFloat()
                val y = (packed and 0xFFFFFFFFL).toInt().toFloat()
                // Here the halves are read as signed ints, not as float bits, so
                // 0x00000004FFFFFFFF gives (4.0, -1.0).
                return z.p_2(x, y)
            }
            3 -> return Se.a(p1 as Map.Entry<*, *>)
            else -> {
                val vector = p1 as z.p_2
                // Each coordinate is rounded to an int first, so (3.6, -1.2) packs as 4 and -1
                // into 0x00000004FFFFFFFF, which kind 28 unpacks to (4.0, -1.0).
                val packed = (Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xFFFFFFFFL)
                return r1.j_2(packed)
            }
        }
    }
}
