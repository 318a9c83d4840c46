@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import app.scope.CoroutineScopeHolder
import flow.collector.FlowCollectorWrapper
import flow.mapper.FlowMapper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow that collects [upstream] through a wrapper chosen by [mode].
 * In mode 1 the wrapper may end the collection early by aborting it.
 */
class SwitchFlow<T>(
    private val upstream: Flow<T>,
    private val extra: Any?,
    private val mode: Int,
) : Flow<T> {
    /**
     * Mode 0 casts extra to FlowMapper and mode 1 casts it to CoroutineScopeHolder. If extra has a
     * different type, collect throws ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                val transformer = extra as FlowMapper
                val wrapped = FlowCollectorWrapper(1, collector, transformer)
                upstream.collect(wrapped)
            }
            1 -> {
                val predicate = extra as CoroutineScopeHolder
                val cancelWrapper = FlowCollectorWrapper(8, predicate, collector)
                try {
                    upstream.collect(cancelWrapper)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this wrapper ends the collection quietly
                    if (e.owner === cancelWrapper) {
                        // After an early stop, collection still throws CancellationException if
                        // the collecting coroutine was cancelled in the meantime.
                        coroutineContext.ensureActive()
                    } else {
                        throw e
                    }
                }
            }
            else -> {
                val handler = extra
                val catchWrapper = FlowCollectorWrapper(10, collector, handler)
                upstream.collect(catchWrapper)
            }
        }
    }
}
