package app.sampling

import yd.n

/**
 * Suspends on the owner's data flow and returns the result.
 */
class DataAwaiter(private val owner: CollectorOwner) {
    /**
     * The result is untyped, so callers must cast it themselves.
     */
    suspend fun await(): Any? = n(owner.dataStore.data)
}
