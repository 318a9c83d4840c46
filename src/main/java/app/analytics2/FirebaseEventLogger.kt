/*
 * Forwards analytics events to Firebase Analytics, dropping any event named in the exclusion list
 * and ad impressions from the adManager or adMob platforms. The two shorter overloads reach the
 * same Firebase call, either directly with an empty bundle or through the map overload, and each
 * applies the exclusion check first.
 */
package app.analytics2

import android.os.Bundle
import app.context.AppContextProvider
import provider.AnalyticsProvider as EventLogger
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger : EventLogger {

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextProvider.appContext())
    /**
     * Events named here are never forwarded by any overload; getExcludedEvents returns this same
     * list.
     */
    private val excludedEvents: List<String> = listOf("in_app_purchase")

    override fun logEvent(eventName: String, parameters: Map<String, Any>) {
        if (getExcludedEvents().contains(eventName)) {
            return
        }

        // An ad_impression whose ad_platform value equals one of these strings is dropped; a
        // missing ad_platform gives null, which is not in the list, so the event is still logged.
        val excludedPlatforms = listOf("adManager", "adMob")
        if (eventName == "ad_impression") {
            val platform = parameters["ad_platform"]
            if (platform in excludedPlatforms) return
        }

        // Double, String, Bundle and Long keep their types; anything else, such as an Int 5 or a
        // Boolean true, is stored as the strings "5" or "true".
        val bundle = Bundle().apply {
            parameters.forEach { (key, value) ->
                when (value) {
                    is Double -> putDouble(key, value)
                    is String -> putString(key, value)
                    is Bundle -> putBundle(key, value)
                    is Long -> putLong(key, value)
                    else -> putString(key, value.toString())
                }
            }
        }

        analytics.logEvent(eventName, bundle)
    }

    override fun logEvent(eventName: String) {
        if (getExcludedEvents().contains(eventName)) return
        analytics.logEvent(eventName, Bundle())
    }

    override fun logEvent(eventName: String, paramName: String, value: Any) {
        if (getExcludedEvents().contains(eventName)) return
        // The map overload checks the exclusion list again, so this early return only skips
        // building the map.
        logEvent(eventName, mapOf(paramName to value))
    }

    fun getExcludedEvents(): List<String> {
        return excludedEvents
    }
}
