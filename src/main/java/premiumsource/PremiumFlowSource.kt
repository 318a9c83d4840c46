package premiumsource

import kotlinx.coroutines.flow.FlowCollector
import premium.PremiumRepository

/** On each premium change signal, emits the premium state read again. */
class PremiumFlowSource(private val repository: PremiumRepository) : suspend (FlowCollector<Boolean?>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean?>, signal: Boolean) {
        collector.emit(repository.isPremium())
    }
}
