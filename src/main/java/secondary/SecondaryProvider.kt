package secondary

import logging.AppLogger
import provider.AnalyticsProvider

/** The secondary analytics backend: it writes each event to the log. */
class SecondaryProvider : AnalyticsProvider {
    override fun logEvent(name: String, params: Map<String, Any>) = AppLogger.info("Analytics $name $params")

    override fun logEvent(name: String) = AppLogger.info("Analytics $name")

    override fun logEvent(name: String, paramName: String, value: Any) = logEvent(name, mapOf(paramName to value))
}
