/*
 * Holds one recorded analytics event (its name, epoch-millisecond timestamp and optional
 * parameters), compares by value over all three fields and prints itself in local time.
 */
package app.analytics

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class AnalyticsEvent(
    val name: String,
    val date: Long?,
    val params: Map<String, Any?>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false

        if (name != other.name) return false
        if (params != other.params) return false
        return date == other.date
    }

    /**
     * Kept consistent with equals; a null params or date adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    /**
     * Renders the date in the system default time zone, then the name, and then the params after a
     * space only when params is non-null.
     */
    override fun toString(): String = "${Instant.fromEpochMilliseconds(date!!).toLocalDateTime(TimeZone.currentSystemDefault())}: $name${params?.let { " $params" } ?: ""}"
}
