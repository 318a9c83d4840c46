package app.fetch

import app.config2.RemoteConfigHelper
import com.google.android.gms.tasks.OnFailureListener
import logging.AppLogger

/**
 * A failed remote config fetch: tried again up to [MAX_ATTEMPTS] times; after the last attempt
 * the waiting getters are released (they answer their defaults) and [callback] gets the error.
 */
class FetchFailureListener(
    private val attempt: Int,
    private val callback: (String) -> Unit
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        AppLogger.logError(e, "Remote config fetch failed, attempt $attempt")
        if (attempt < MAX_ATTEMPTS) {
            RemoteConfigHelper.fetchConfig(attempt + 1, callback)
        } else {
            RemoteConfigHelper.remoteConfig?.complete(Unit)
            callback(e.message ?: e.toString())
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
