package app.sampling

/**
 * Collects values from the owner's data flow into its latest-value reference.
 */
class ValueCollector(private val owner: CollectorOwner) {
    suspend fun collect() {
        // Suspends while the flow stays active; each emission replaces the previous value.
        owner.dataStore.data.collect { owner.latestData.set(it) }
    }
}
