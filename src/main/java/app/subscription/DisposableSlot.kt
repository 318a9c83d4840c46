/*
 * Holds one slot of a Selection with its source, processor, subscriber and action, plus a pending
 * value that dispose() cancels.
 */
package app.subscription

import app.ad.Observer
import app.ad.Subscriber
import app.core.Disposable
import app.core.Source
import app.coroutine.SuspendLambda
import app.function.Continuation2
import kotlin.jvm.internal.j_2

class DisposableSlot(
    val owner: Selection,
    val source: Source?,
    registration: Continuation2?,
    val processor: Continuation2?,
    val subscriber: Subscriber?,
    val action: SuspendLambda?,
) {
    var pending: Any? = null
    val registration: j_2? = registration as j_2?
    var index: Int = -1

    fun dispose() {
        val pending = pending

        // The Observer check comes first, so a pending value that is also Disposable only gets
        // onCancellation; null or any other value is ignored.
        if (pending is Observer) {
            pending.onCancellation(index, owner.context)
        } else {
            if (pending is Disposable) {
                pending.dispose()
            }
        }
    }
}
