package app.errors

import app.cache.PreferenceCache

/**
 * Tells whether the app is ready for the on-resume checks: LaunchRouting.setReady sets the flag
 * in the shared in-memory cache once the start-up requests are answered.
 */
class ErrorHandler {
    fun isReady(): Boolean = PreferenceCache.instance?.store?.get("ready") == true
}
