/*
 * Reads the repository's current premium status once and pushes it into a given collector.
 */
package premium

import kotlinx.coroutines.flow.FlowCollector

class PremiumStatusEmitter(
    private val repository: PremiumRepository
) {

    suspend fun emitTo(collector: FlowCollector<Boolean>) {
        val isPremium = repository.isPremium()
        collector.emit(isPremium)
    }
}
