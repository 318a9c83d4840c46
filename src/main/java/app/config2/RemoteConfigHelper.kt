package app.config2

import app.dispatch3.CaseFunction
import callbacks.ValueConverterFunction
import app.fetch.FetchFailureListener
import logging.AppLogger
import app.provider.InstanceProvider
import b9.b_2
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import vd.q_2
import Ne.N_2
import Q0.F_2

object RemoteConfigHelper {

    private val configLazy = lazy(InstanceProvider(12))
    val fetching = AtomicBoolean(false)
    var remoteConfig: q_2? = null

    fun fetchConfig(attempt: Int, callback: ValueConverterFunction) {
        getConfigInstance().apply {
            val cacheExpirationSeconds: Long = c9.g_2.j
            // A stored minimum_fetch_interval_in_seconds overrides the interval taken from
            // c9.g_2.j.
            val finalConfigFetchThrottleExpirationDuration: Long = f.h.a.getLong("minimum_fetch_interval_in_seconds", cacheExpirationSeconds)
            // Copied, so adding the fetch-type header leaves f.i unchanged.
            val customHeaders = HashMap(f.i);
            customHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
             // A failure in any step of the chain reaches FetchFailureListener along with the
             // attempt number.
             f.f.b().continueWithTask(f.c, N_2(f, finalConfigFetchThrottleExpirationDuration, customHeaders)).onSuccessTask(s8.h_2.INSTANCE, F_2(25))
                .onSuccessTask(c, b9.a_2(this))
                .addOnSuccessListener(com.unity3d.ads.core.data.datasource.a_2(CaseFunction(19), 26))
                .addOnFailureListener(FetchFailureListener(attempt, callback))
        }
    }

    /**
     * configLazy creates the instance once; only the cast runs on each call.
     */
    fun getConfigInstance(): b_2 = configLazy.value as b_2

    /**
     * Returns the remote value for [key], or [default] when the value isn't from the remote source or can't be read.
     */
    suspend fun getBoolean(key: String, default: Boolean = false): Boolean {
        val defValue: Boolean
        if (!isRemoteFetchNeeded(key)) {
            defValue = runCatching {
                getConfigInstance().a(key)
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
    suspend fun getString(key: String, default: String? = null): String? {
        var defValue: String? = null
        if (!isRemoteFetchNeeded(key)) {
            val value = runCatching {
                val handler = getConfigInstance().g
                val activeCache = handler.c
                var result = c9.h_2.c(activeCache, key)
                if (result != null) {
                    // Only a hit in the active cache is passed to handler.a; hits in the default
                    // cache are not.
                    handler.a(key, activeCache.c())
                } else {
                    result = c9.h_2.c(handler.d, key)
                    if (result == null) {
                        c9.h_2.e(key, "String")
                        result = ""
                    }
                }
                result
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
                val handler = getConfigInstance().g
                val activeCache = handler.c
                val activeConfigs = activeCache.c()
                val activeValue: Long? = if (activeConfigs != null) {
                    // A missing or non-numeric key throws JSONException, treated as absent so the
                    // default cache is tried next.
                    try {
                        activeConfigs.b.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else null
                if (activeValue != null) {
                    handler.a(key, activeCache.c())
                    activeValue
                } else {
                    val defaultConfigs = handler.d.c()
                    var defaultValue: Long? = null
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.b.getLong(key)
                        } catch (e: JSONException) {
                        }
                    }
                    if (defaultValue != null) {
                        defaultValue
                    } else {
                        c9.h_2.e(key, "Long")
                        // A key missing from both caches yields 0, not the caller's default; only
                        // exceptions reach getOrDefault.
                        0L
                    }
                }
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
            remoteConfig?.y()
        }

        val value = getConfigInstance().g.d(key).b
        // Only a source value of 2 counts as remote; every other value sends the getters to their
        // defaults.
        return if (value == 2) false else true
    }

}
