/*
 * Runs one of three jobs, chosen by kind, over six untyped slots whose meaning depends on the
 * constructor used and on kind. The first constructor takes kind from the caller, while the parser
 * constructor always sets kind 2, so its call takes the last branch. Each branch casts the slots
 * it needs, so a slot that does not match its kind throws ClassCastException when invoke runs.
 */
package ad.display

import androidx.lifecycle.LifecycleOwner
import com.inmobi.media.Fl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * A task whose work is selected by [kind]: 0 releases an ad refresh state, 1 updates a holder's
 * registration, any other value runs a parser step.
 */
class AdTask : () -> Any? {
    val kind: Int
    val key: Any?
    val owner: Any?
    val payload: Any?
    val registry: Any?
    val listener: Any?
    val data: Any?

    constructor(owner: Any?, payload: Any?, registry: Any?, key: String?, listener: Any?, data: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.registry = registry
        this.key = key
        this.listener = listener
        this.data = data
    }

    /**
     * The parser, ref and ad go to payload, registry and key, the two object refs to owner and
     * listener, and the items to data, matching the casts in the last branch.
     */
    constructor(
        parser: XmlPullParser,
        ref: kotlin.jvm.internal.x_2,
        ad: Fl,
        first: Ref.ObjectRef<*>,
        second: Ref.ObjectRef<*>,
        items: ArrayList<*>,
    ) {
        this.kind = 2
        this.payload = parser
        this.registry = ref
        this.key = ad
        this.owner = first
        this.listener = second
        this.data = items
    }

    override fun invoke(): Any? {
        return when (kind) {
            // The unbind runs before the removal and the callback, so the state's refresh job is
            // already cancelled when the listener is told.
            0 -> {
                // Stop refreshing, forget the state and report it
                ((owner as Ref.ObjectRef<*>).element as AdRefreshState).unbind(payload as LifecycleOwner)
                (registry as AdRefreshManager).states.remove(key as String)
                (listener as AdRefreshCallback).invoke(data as AdRefreshRequest)
                Unit
            }
            1 -> {
                val holder = owner as q0.a_2
                val newRegistry = registry as q0.f_2
                // The registry is compared by identity and the key by equality. For example, with
                // the same registry object and a key going from "a" to "b", changed becomes true.
                var changed = false
                if (holder.c !== newRegistry) {
                    holder.c = newRegistry
                    changed = true
                }
                val newKey = key as String
                if (holder.d != newKey) {
                    holder.d = newKey
                    changed = true
                }
                // These three fields are overwritten on every call, whether or not anything
                // changed.
                holder.b = payload as q0.j_2
                holder.e = listener
                holder.f = data as Array<Any?>
                // With a null entry nothing is re-registered, even when changed is true.
                val entry = holder.g
                // Re-register only when the registry or the key changed
                if (entry != null && changed) {
                    (entry as Y4.f_2).J()
                    holder.g = null
                    holder.a()
                }
                Unit
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch and returns whatever Fl.a
                // returns, while the other branches return Unit.
                val second = listener as Ref.ObjectRef<*>
                val items = data as ArrayList<*>
                Fl.a(
                    payload as XmlPullParser,
                    registry as kotlin.jvm.internal.x_2,
                    key as Fl,
                    owner as Ref.ObjectRef<*>,
                    second,
                    items
                )
            }
        }
    }
}
