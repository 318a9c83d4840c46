package provider

/** One analytics backend: events with parameters, without, or with one parameter. */
interface AnalyticsProvider {
    fun logEvent(name: String, params: Map<String, Any>)

    fun logEvent(name: String)

    fun logEvent(name: String, paramName: String, value: Any)
}
