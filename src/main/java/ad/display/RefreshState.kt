/*
 * Carries one refresh cycle's inputs; DisplayAdBinder passes the configured interval as
 * lastShownTime.
 */
package ad.display

import kotlin.jvm.internal.Ref

class RefreshState(
    val lastShownTime: Long,
    val timers: CollectionHolder,
    val placement: String,
    val bindCallbackRef: Ref.ObjectRef<Any?>,
)
