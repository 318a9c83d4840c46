package app.config2

import app.fetch.FetchFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import logging.AppLogger
import app.analytics.AnalyticsTracker

object RemoteConfigHelper {

    private val configLazy = lazy { FirebaseRemoteConfig.getInstance() }
    val fetching = AtomicBoolean(false)
    var remoteConfig: CompletableDeferred<Unit>? = null

    /**
     * Fetches and activates the remote values. Until that ends, the getters wait; a failure
     * reaches FetchFailureListener along with the attempt number, and [callback] gets the
     * error message once no attempt is left.
     */
    fun fetchConfig(attempt: Int, callback: (String) -> Unit) {
        synchronized(this) { if (remoteConfig == null) remoteConfig = CompletableDeferred() }
        // The outcome is handled on the thread that completes the fetch, so a getter waiting on
        // the main thread is released too.
        val direct = Executor { it.run() }
        getConfigInstance().fetchAndActivate()
            .addOnSuccessListener(direct) { updated ->
                AppLogger.logger.debug("Remote config params updated: $updated")
                // The flag is set before the signal completes, so anything resumed by the signal
                // already sees it true.
                fetching.set(true)
                remoteConfig?.complete(Unit)
                // Values whose source is static are logged as an empty string.
                val data = getConfigInstance().all.map { (key, value) ->
                    Pair(key, if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) "" else value.asString())
                }
                AppLogger.logger.debug("Remote config data $data")
            }
            .addOnFailureListener(direct, FetchFailureListener(attempt, callback))
    }

    fun getConfigInstance(): FirebaseRemoteConfig = configLazy.value

    /** The start-up fetch; a fetch that fails for good is reported to analytics. */
    fun initialize(attempt: Int) = fetchConfig(attempt) { errorMessage ->
        AnalyticsTracker.getInstance().logEvent("remote_config_fetch_activate_failed", "error_message", errorMessage)
    }

    /**
     * Returns the remote value for [key], or [default] when the value isn't from the remote source or can't be read.
     */
    suspend fun getBoolean(key: String, default: Boolean = false): Boolean {
        val defValue: Boolean
        if (!isRemoteFetchNeeded(key)) {
            defValue = runCatching {
                getConfigInstance().getBoolean(key)
            }.onFailure {
                AppLogger.logError(it, "getBoolean fetch failed for key=$key")
            }.getOrDefault(default)
        } else defValue = default
        return defValue
    }

    /**
     * Returns the remote value for [key], or [default] when the value isn't from the remote source,
     * can't be read or is blank.
     */
    suspend fun getString(key: String, default: String = ""): String {
        var defValue: String? = null
        if (!isRemoteFetchNeeded(key)) {
            val value = runCatching {
                getConfigInstance().getString(key)
            }.onFailure {
                AppLogger.logError(it, "getString fetch failed for key=$key")
            }.getOrNull()
            // Blank results fall back to default, including the empty string used when the key is
            // in neither cache.
            defValue = if (value.isNullOrEmpty() || value.isBlank()) null else value
        }
        return defValue ?: default
    }

    /**
     * Returns the remote value for [key], or [default] when the value isn't from the remote source or can't be read.
     */
    suspend fun getLong(key: String, default: Long = 0): Long {
        val defValue: Long
        if (!isRemoteFetchNeeded(key)) {
            defValue = runCatching {
                getConfigInstance().getLong(key)
            }.onFailure {
                AppLogger.logError(it, "getLong fetch failed for key=$key")
            }.getOrDefault(default)
        } else defValue = default
        return defValue
    }

    /**
     * Waits for the pending fetch unless [fetching] is set, then returns true when the value
     * for [key] doesn't come from the remote source.
     */
    suspend fun isRemoteFetchNeeded(key: String): Boolean {
        // With fetching set this does not wait, so reads use whatever values are active at that
        // moment.
        if (!fetching.get()) {
            remoteConfig?.await()
        }

        val value = getConfigInstance().getValue(key).source
        // Only a source value of 2 counts as remote; every other value sends the getters to their
        // defaults.
        return if (value == 2) false else true
    }

}
