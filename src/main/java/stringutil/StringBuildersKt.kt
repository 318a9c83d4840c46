/*
 * Provides small top-level helpers that build strings or StringBuilders in fixed orders, append to
 * a caller's builder, compute simple hashes and arithmetic, and forward concatenated text to
 * tracker objects. They share no state, and the helpers that take a builder mutate it.
 */
package stringutil

import com.inmobi.media.a2_2
import com.inmobi.media.ci
import com.inmobi.media.e2
import com.inmobi.media.l1_2
import com.inmobi.media.n9_2

import app.core.s_2

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import Ce.b_2
import P0.a_2
import S0.h_2

fun concatThree(x: String, y: String, z: String) = x + y + z

/**
 * The output order differs from the parameter order: n=5, p="a", s="b" gives "ab5".
 */
fun joinWithInt(n: Int, p: String, s: String) = p + s + n

/**
 * Returns the builder, not a String, so callers can keep appending.
 */
fun buildIntAndStrings(n: Int, suf: String, sep: String) = StringBuilder(suf).append(n).append(sep)

/**
 * Returns the whole builder content, including text already in sb, not just the appended part; the
 * later appenders that return a String behave the same way.
 */
fun appendLongAndChar(sb: StringBuilder, lng: Long, ch: Char): String {
    sb.append(lng)
    sb.append(ch)
    return sb.toString()
}

fun describeCi(msg: String, y: String, value: String, data: ci) = StringBuilder(value).append(data).toString()

fun buildInterleaved(n: Int, m: Int, p: String, q: String, suf: String) = StringBuilder(p).append(n).append(q).append(m).append(suf)

fun describeE2(data: String, y: String, value: String, d: e2) = StringBuilder(value).append(d).toString()

fun newBuilderWithTwo(p: String, q: String) = StringBuilder().append(p).append(q)

/**
 * h0 runs before b on the same receiver.
 */
fun applyIndexAndHandler(n: Int, receiver: s_2, i: Int, b: h_2) {
    receiver.h0(n)
    receiver.b(i, b)
}

fun lengthSum(p: Int, m: Int, suffix: String) = suffix.length + p + m

// Accepts only 1..4; any other value fails.
fun toLevel(state: Int): Int {
    // Each accepted value maps to itself; 0 or 5 throws NullPointerException.
    return when (state) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}

fun concatTwo(x: String, y: String) = x + y

fun createBuilder(s: String): b_2 {
    a_2.c(s)

    return b_2()
}

fun singletonMap(x: String, y: String): Map<String, String> = mapOf(x to y)

fun buildWithCiAndSuffix(s: String, n: String, seg: String, data: ci, q: String) = StringBuilder(seg).append(data).append(q)

fun describeA2(msg: String, y: String, value: String, a: a2_2) = StringBuilder(value).append(a).toString()

fun newBuilderWith(suf: String) = StringBuilder().append(suf)

/**
 * msg comes first, so sb holding "x" and msg "y" give "yx", and sb itself is not changed.
 */
fun appendToString(sb: StringBuilder, msg: String) = StringBuilder(msg).append(sb).toString()

/**
 * Long.hashCode xors the high and low halves, so x=1, s=2, y=3 gives (1+2)*3 = 9; the product
 * wraps on Int overflow.
 */
fun hashLongAndInt(s: Int, y: Int, x: Long) = (x.hashCode() + s) * y

fun hashFloatAndInt(ui: Float, h: Int, j: Int) = (ui.hashCode() + h) * j

/**
 * Example: (5 - 1) * 2 + 3 = 11.
 */
fun scaleAndOffset(offsetB: Float, scale: Float, k: Float, bm: Float): Float {
    return (offsetB - scale) * k + bm
}

fun isPublicMethod(method: Method): Boolean {
    return Modifier.isPublic(method.modifiers)
}

/**
 * The event tag goes first, and p followed by obj's string form goes second.
 */
fun sendConcatenated(p: String, obj: l1_2, tracker: n9_2, pAct: String) {
    tracker.a(pAct, "$p$obj")
}

fun logConcatenated(message: String, name: l1_2, trackerName: n9_2, eventTag: String) {
    trackerName.c(eventTag, "$message$name")
}

fun appendMapAndChar(sb: StringBuilder, j: Map<*, *>, k: Char): String {
    sb.append(j)
    sb.append(k)
    return sb.toString()
}

fun appendTwo(sb: StringBuilder, j: String, k: String): String {
    sb.append(j)
    sb.append(k)
    return sb.toString()
}

/**
 * Unlike the other appenders, it returns nothing, so read sb afterwards.
 */
fun appendThree(sb: StringBuilder, x: String, y: String, z: String) {
    sb.append(x)
    sb.append(y)
    sb.append(z)
}

fun appendFloatAndChar(sb: StringBuilder, lat: Float, com: Char): String {
    sb.append(lat)
    sb.append(com)
    return sb.toString()
}
