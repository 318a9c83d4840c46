/*
 * Adapts a bound zero-argument property reference. get() reads from the bound receiver according
 * to kind, and invoke() simply returns get().
 */
package app.ad

import app.core.StateFlowHolder

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

class PropertyReferenceAdapter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0(receiver, owner, name, signature, flags) {

    public override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    override fun get(): Any? {
        // Kind 0 returns the receiver's simple class name. Every other kind reads
        // StateFlowHolder.value, so a receiver that is not a StateFlowHolder fails the cast.
        return when (kind) {
            0 -> receiver.javaClass.simpleName
            1 -> (receiver as StateFlowHolder<*>).value
            2 -> (receiver as StateFlowHolder<*>).value
            3 -> (receiver as StateFlowHolder<*>).value
            else -> (receiver as StateFlowHolder<*>).value
        }
    }

    override fun invoke(): Any? = get()
}
