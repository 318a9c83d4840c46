/*
 * Defers a call on a pull parser, an Fl model and an x_2 scope: kind 0 calls Fl.b, and any other
 * kind calls Fl.a.
 */
package callbacks

import com.inmobi.media.Fl

import kotlin.jvm.internal.x_2

import org.xmlpull.v1.XmlPullParser

class ParserSourceThunk(val parser: XmlPullParser, val model: Fl, val scope: x_2, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return Fl.b(parser, model, scope)
            else -> return Fl.a(parser, model, scope)
        }
    }
}
