/*
 * Defers one call to Fl.a with a pull parser, an Fl model and three further values, choosing one
 * of two overloads by kind. The constructor fixes the kind: kind 0 stores a C_2 and an extra
 * ArrayList, and kind 1 stores two x_2 references. Invoke then casts the Serializable fields back
 * to those types.
 */
package callbacks

import com.inmobi.media.Fl

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.x_2

import org.xmlpull.v1.XmlPullParser

// Deferred call into Fl's parser; `kind` picks the overload.
class ParserFactoryThunk : Function0<Any?> {
    val kind: Int
    val parser: XmlPullParser
    val model: Fl
    val entries: ArrayList<*>
    val callback: Serializable
    val extras: Serializable

    constructor(parser: XmlPullParser, model: Fl, entries: ArrayList<*>, callback: C_2, extras: ArrayList<*>) {
        this.kind = 0
        this.parser = parser
        this.model = model
        this.entries = entries
        this.callback = callback
        this.extras = extras
    }

    constructor(parser: XmlPullParser, model: Fl, extras: x_2, callback: x_2, entries: ArrayList<*>) {
        this.kind = 1
        this.parser = parser
        this.model = model
        this.extras = extras
        this.callback = callback
        this.entries = entries
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val callbackRef = callback as C_2
                val extraList = extras as ArrayList<*>
                return Fl.a(parser, model, entries, callbackRef, extraList)
            }
            else -> {
                val callbackRef = callback as x_2
                val extrasRef = extras as x_2
                // Here extras goes third and entries last, the reverse of their positions in kind
                // 0's call.
                return Fl.a(parser, model, extrasRef, callbackRef, entries)
            }
        }
    }
}
