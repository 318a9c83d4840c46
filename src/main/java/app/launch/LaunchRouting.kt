/*
 * Reads launch-routing settings and keeps launch state. Each load method reads a Long from
 * settings and passes it to RemoteConfigHelper as the fallback for the same key, then narrows it
 * to Int. The postponed-session counter lives in RoutingRepository preferences, while the
 * ignore-next-start and ready flags live in the shared PreferenceCache store map.
 */
package app.launch

import app.cache.PreferenceCache
import app.config2.RemoteConfigHelper
import app.launch.RoutingRepository
import app.properties.JedyProperties as AppProperties
import app.routing.AdUnitType
import preferences.AppPreferences

class LaunchRouting {
    private val repository = RoutingRepository(0)

    fun isIgnoreNextAppStart(): Boolean = ignoreNextAppStart

    fun setIgnoreNextAppStart(value: Boolean) {
        ignoreNextAppStart = value
    }

    suspend fun loadPostponeSessions(): Int {
        val keyValue = settings.getLong("postpone_launch_rout_sessions", 0L)
        // toInt keeps only the low 32 bits, so Long values outside the Int range wrap around.
        return RemoteConfigHelper.getLong("postpone_launch_rout_sessions", keyValue).toInt()
    }

    suspend fun loadDisplayOfferOnResume(): Int {
        val keyValue = settings.getLong("display_offer_on_resume", null)
        return RemoteConfigHelper.getLong("display_offer_on_resume", keyValue).toInt()
    }

    suspend fun loadRoutingMode(): AdUnitType {
        val keyValue = settings.getLong("app_launch_rout_mode", null)
        val mode = RemoteConfigHelper.getLong("app_launch_rout_mode", keyValue).toInt()

        // A code that matches no entry gives NONE instead of failing.
        return AdUnitType.entries.firstOrNull {
            it.code == mode
        } ?: AdUnitType.NONE
    }

    suspend fun loadLaunchCount(): Int {
        val prefs = repository.loadPreferences()
        return prefs.postponedLaunchRoutSessionsCounter
    }

    /** The start-up requests are answered: the on-resume checks may run (ErrorHandler.isReady). */
    fun setReady(value: Boolean) {
        cache.store["ready"] = value
    }

    suspend fun saveLaunchCount(count: Int) {
        // Builds a new AppPreferences from the count alone before saving it.
        repository.savePreferences(AppPreferences(count))
    }

    /**
     * The value lives in the shared cache store rather than a field, so a read returns false until
     * something has been stored under this key.
     */
    @set:JvmName("storeIgnoreNextAppStart")
    private var ignoreNextAppStart: Boolean
        get() = cache.store.getOrDefault("ignore_next_app_start", false) as Boolean
        set(value) {
                cache.store["ignore_next_app_start"] = value
        }

    val settings = AppProperties.getInstance()

    // Shared cache instance, created once under the companion's lock
    private val cache: PreferenceCache = PreferenceCache.instance ?: synchronized(PreferenceCache) {
        // The second check stops a thread that waited on the lock from replacing an instance
        // another thread has just stored.
        PreferenceCache.instance ?: PreferenceCache().also { PreferenceCache.instance = it }
    }
}
