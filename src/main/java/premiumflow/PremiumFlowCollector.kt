package premiumflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import premium.PremiumStatusEmitter

/** A flow of one value: the premium state when it is collected. */
class PremiumFlowCollector(private val emitter: PremiumStatusEmitter) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        emitter.emitTo(collector)
    }
}
