/*
 * Wraps one deferred call chosen at construction. Kinds 0 and 1 pass a pull parser, an Fl model
 * and two x_2 references to Fl.a, each in a different argument order, and kind 2 retargets an
 * animation state with new start and end values. The constructor overload, picked by argument
 * order, fixes the kind, and invoke casts the generic fields back to match.
 */
package callbacks

import com.inmobi.media.Fl

import app.core.L0_2

import java.io.Serializable

import kotlin.jvm.internal.x_2

import org.xmlpull.v1.XmlPullParser

import z.c0_2

// Deferred call: parser overloads for kinds 0 and 1, animation target update for kind 2.
class ParserBindingThunk : Function0<Any?> {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1 as
     * kind 2.
     */
    val kind: Int
    val first: Any
    val owner: Any
    val state: Any
    /**
     * Typed Serializable so that one field can hold either an x_2 or a Number.
     */
    val second: Serializable

    constructor(first: Number, state: z.G_2, second: Number, owner: z.F_2) {
        this.kind = 2
        this.first = first
        this.state = state
        this.second = second
        this.owner = owner
    }

    constructor(first: XmlPullParser, owner: Fl, state: x_2, second: x_2) {
        this.kind = 1
        this.first = first
        this.owner = owner
        this.state = state
        this.second = second
    }

    constructor(first: XmlPullParser, state: x_2, owner: Fl, second: x_2) {
        this.kind = 0
        this.first = first
        this.state = state
        this.owner = owner
        this.second = second
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val parser = first as XmlPullParser
                val startRef = state as x_2
                val model = owner as Fl
                val endRef = second as x_2
                return Fl.a(parser, startRef, model, endRef)
            }
            1 -> {
                val parser = first as XmlPullParser
                val model = owner as Fl
                val startRef = state as x_2
                val endRef = second as x_2
                return Fl.a(parser, model, startRef, endRef)
            }
            else -> {
                val animation = state as z.G_2
                val previous = animation.b
                val initial = first as Number
                val target = second as Number
                // Number comparison uses equals, so only a changed value restarts the animation,
                // and 1 and 1.0 count as different. When either value differs, both values, a new
                // c0_2 built from the spec and current d, and the flags are all replaced together.
                if (initial != previous || target != animation.c) {
                    animation.b = initial
                    animation.c = target
                    val spec = owner as z.F_2
                    animation.f = c0_2(spec, animation.d, initial, target, null)
                    (animation.j.b as L0_2).value = true
                    animation.g = false
                    animation.h = true
                }
            }
        }
        return Unit
    }
}
