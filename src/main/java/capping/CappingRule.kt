package capping

import app.properties.JedyProperties as AppProperties

/**
 * Standard fullscreen capping: at most one ad each fullscreen_capping_seconds (SDK property,
 * default 0: no capping). A check that allows an ad starts the next interval.
 */
class CappingRule(val kind: Int) {
    fun canShow(): Boolean = synchronized(CappingRule) {
        val interval = AppProperties.getInstance().getLong("fullscreen_capping_seconds", 0L) * 1000
        val now = System.currentTimeMillis()
        (lastAllowedAt == 0L || now - lastAllowedAt >= interval).also { if (it) lastAllowedAt = now }
    }

    companion object {
        private var lastAllowedAt = 0L
    }
}
