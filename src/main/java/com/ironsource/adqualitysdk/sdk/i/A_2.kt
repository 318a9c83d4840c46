/*
 * Holds stateless one-line helpers that concatenate text, forward messages with a tag to log or
 * callback calls, and wrap values in maps. Many take a caller-owned StringBuilder, append to it
 * and return its full text. The builder keeps what was appended, and anything already in it
 * appears in the result. No helper keeps state between calls, so they can be called in any order.
 */
package com.ironsource.adqualitysdk.sdk.i

import android.widget.RelativeLayout

import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.foundation.tools.q0_2
import com.mbridge.msdk.foundation.tools.v0_2
import com.revenuecat.purchases.LogHandler
import com.revenuecat.purchases.LogLevel

import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.UUID

import org.json.JSONException

object A_2 {

    fun A(
        serialBuilder: Qd.b_2,
        name1: String,
        descriptor1: Pd.g_2,
        name2: String,
        descriptor2: Pd.g_2
    ): Boolean = serialBuilder.u(descriptor2)

    /**
     * Cause and message are joined with no separator, so the caller supplies any spacing: "Load
     * failed" and ": 404" give "Load failed: 404".
     */
    fun B(cause: String, message: String, tag: String) {
        q0_2.a(tag, StringBuilder(cause).append(message).toString())
    }

    fun a(dp: Float): Int =
        v0_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), dp)

    fun b(): com.mbridge.msdk.foundation.same.image.b_2 =
        com.mbridge.msdk.foundation.same.image.b_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d())

    fun c(name: String): com.mbridge.msdk.foundation.same.report.l =
        com.mbridge.msdk.foundation.same.report.l.b_2(name).a()

    fun d(factory: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 =
        factory.d(com.mbridge.msdk.foundation.controller.c_2.n().b())

    /**
     * The number is appended as decimal digits between the two strings: e(3, "x=", ";") gives
     * "x=3;".
     */
    fun e(number: Int, a: String, b: String): String =
        StringBuilder(a).append(number).append(b).toString()

    fun f(number: Int, text: String, sb: StringBuilder): String {
        sb.append(number)
        sb.append(text)
        return sb.toString()
    }

    fun g(level: LogLevel, sb: StringBuilder): String {
        sb.append(level.name)
        return sb.toString()
    }

    fun h(tag: String): String =
        UUID.randomUUID().toString()

    /**
     * The Int goes in as decimal text, not as a character code: a builder holding "lvl", with 2
     * and ':', returns "lvl2:".
     */
    fun i(sb: StringBuilder, level: Int, char: Char): String {
        sb.append(level)
        sb.append(char)
        return sb.toString()
    }

    fun j(sb: StringBuilder, adapterName: String): String {
        sb.append(adapterName.intern())
        return sb.toString()
    }

    fun k(sb: StringBuilder, appId: String, char: Char): String {
        sb.append(appId)
        sb.append(char)
        return sb.toString()
    }

    fun l(sb: StringBuilder, appId: String, version: String): String {
        sb.append(appId.intern())
        sb.append(version)
        return sb.toString()
    }

    fun m(sb: StringBuilder, list: List<*>, char: Char): String {
        sb.append(list)
        sb.append(char)
        return sb.toString()
    }

    /**
     * A null exception message is appended as the four letters "null" rather than being skipped.
     */
    fun n(e: JSONException, sb: StringBuilder): String {
        sb.append(e.message)
        return sb.toString()
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    fun o(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    fun p(
        e: Throwable,
        callback: com.mbridge.msdk.video.bt.component.a_2,
        tag: Any?,
        initialMessage: String
    ): StringBuilder {
        callback.a(tag, e.message)
        return StringBuilder(initialMessage)
    }

    fun q(clazz: Class<*>, value: O8.a_2): HashMap<Class<*>, O8.a_2> {
        val map = HashMap<Class<*>, O8.a_2>()
        map[clazz] = value
        return map
    }

    /**
     * The argument is copied before wrapping, so later changes to it do not show in the result,
     * and any attempt to modify the result throws UnsupportedOperationException.
     */
    fun r(map: HashMap<Any, Any>): Map<Any, Any?> =
        Collections.unmodifiableMap(HashMap(map))

    fun s(level: LogLevel, sb: StringBuilder, handler: LogHandler, tag: String) {
        sb.append(level.name)
        handler.d(sb.toString(), tag)
    }

    fun t(e: Exception, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        q0_2.b(tag, sb.toString())
    }

    /**
     * The anchor id is the hash code of the tail of content from startIndex, so "id:btn" with 3
     * anchors to "btn".hashCode(). A startIndex past the end throws
     * StringIndexOutOfBoundsException.
     */
    fun u(content: String, startIndex: Int, params: RelativeLayout.LayoutParams, rule: Int) {
        params.addRule(rule, content.substring(startIndex).hashCode())
    }

    fun v(cause: String, message: String, tag: String) {
        q0_2.b(tag, StringBuilder(cause).append(message).toString())
    }

    fun w(cause: String, message: String, campaignId: String, tag: String) {
        Logger.i(tag, StringBuilder(cause).append(message).append(campaignId).toString())
    }

    fun x(cause: String, tag: String, throwable: Throwable) {
        q0_2.b(tag, StringBuilder(cause).append(throwable).toString())
    }

    /**
     * The encoded bytes are read back as big-endian UTF-16 chars, two bytes per char, and length
     * of them are copied into chars starting at offset. If fewer than length chars are available,
     * BufferUnderflowException is thrown.
     */
    fun y(input: String, charset: String, chars: CharArray, offset: Int, length: Int) {
        val buffer = ByteBuffer.wrap((input as java.lang.String).getBytes(charset))
        val charBuffer = buffer.asCharBuffer()
        charBuffer.get(chars, offset, length)
    }

    fun z(e: Throwable, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        q0_2.a(tag, sb.toString())
    }
}
