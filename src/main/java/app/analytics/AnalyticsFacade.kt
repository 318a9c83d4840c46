/*
 * A singleton entry point that adds the flag app_event=true to each event and forwards it to the
 * shared AnalyticsTracker instance.
 */
package app.analytics

import provider.AnalyticsProvider

object AnalyticsFacade : AnalyticsProvider {

    private const val APP_EVENT = "app_event"

    private val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
    private val appEventParam: Pair<String, Boolean> = Pair(APP_EVENT, true)

    override fun logEvent(name: String, params: Map<String, Any>) {
        // The caller's params come after the flag in plus, so a caller key named app_event
        // replaces the true value.
        val newParams: Map<String, Any> = mapOf(appEventParam).plus(params)
        tracker.logEvent(name, newParams)
    }

    override fun logEvent(name: String) {
        tracker.logEvent(name, APP_EVENT, true)
    }

    override fun logEvent(name: String, paramName: String, value: Any) {
        // Here the flag is listed second, so it wins if paramName is app_event.
        val newParams: Map<String, Any> = mapOf(Pair(paramName, value), appEventParam)
        tracker.logEvent(name, newParams)
    }
}
