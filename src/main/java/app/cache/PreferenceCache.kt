package app.cache

/**
 * Values kept in memory for the life of the process only, shared through [instance].
 */
class PreferenceCache {
    val store: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    companion object {
        @Volatile
        var instance: PreferenceCache? = null
    }
}
