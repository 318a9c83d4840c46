/*
 * Fans each analytics call out to provider implementations that are built on first use, and can
 * keep an in-memory history of events. Each logEvent first passes the event to storeEvent, then
 * sends it to the providers inside a coroutine on Dispatcher2.scope. loadProviders builds the
 * provider set once, under a mutex, from the groups the gate returns, and reuses that set
 * afterwards. getInstance creates one process-wide tracker lazily.
 */
package app.analytics

import app.analytics2.FirebaseEventLogger
import app.coroutines.Dispatcher2
import gate.StandardBidderGate
import group.AnalyticGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import provider.AnalyticsProvider
import secondary.SecondaryProvider

class AnalyticsTracker : AnalyticsProvider {

    /**
     * Cache of loaded providers, guarded by providersMutex; an empty set means they are not loaded
     * yet.
     */
    private val providers: MutableSet<AnalyticsProvider> = mutableSetOf()
    private val providersMutex: Mutex = Mutex()
    /**
     * In-memory event history, written only by storeEvent.
     */
    private val store: MutableList<AnalyticsEvent> by lazy { mutableListOf() }

    private val taskProcessor: StandardBidderGate = StandardBidderGate(4)
    private val scope: CoroutineScope = Dispatcher2.scope
    /**
     * Constant false, so storeEvent records nothing and launch always dispatches.
     */
    private val loggingEnabled: Boolean = false

    override fun logEvent(name: String, params: Map<String, Any>) {
        storeEvent(name, params)
        launch { loadProviders().forEach { provider -> provider.logEvent(name, params) } }
    }

    override fun logEvent(name: String) {
        storeEvent(name, null)
        launch { loadProviders().forEach { provider -> provider.logEvent(name) } }
    }

    override fun logEvent(
        name: String,
        paramName: String,
        value: Any
    ) {
        storeEvent(name, mapOf(Pair(paramName, value)))
        launch {
            loadProviders().forEach { provider ->
                provider.logEvent(name, paramName, value)
            }
        }
    }

    /**
     * The timestamp is taken at call time, before any asynchronous dispatch.
     */
    private fun storeEvent(name: String, params: Map<String, Any>?) {
        if (loggingEnabled) {
            val event = AnalyticsEvent(name, System.currentTimeMillis(), params)
            AppLogger.i("Analytics event $event")
            store += event
        }
    }

    /**
     * Dispatch happens only while loggingEnabled is false; with the flag set, an event would be
     * stored but not sent to providers.
     */
    private fun launch(block: suspend () -> Unit) {
        if (!loggingEnabled) {
            scope.launch {
                block.invoke()
            }
        }
    }

    /**
     * The mutex makes concurrent first calls build the providers only once. If loadGroups yields
     * no groups, the cache stays empty and the next call asks the gate again.
     */
    private suspend fun loadProviders(): Set<AnalyticsProvider> {
        providersMutex.withLock {
            if (providers.isEmpty()) {
                val providers = taskProcessor.loadGroups().map { group ->
                    val provider: AnalyticsProvider = when (group) {
                        AnalyticGroup.FEED -> FirebaseEventLogger()
                        AnalyticGroup.QUEUE -> SecondaryProvider()
                    }
                    provider
                }.onEach { AppLogger.i("Analytic implementation provider $it has been loaded") }
                return providers.toSet().also { this.providers.addAll(it) }
            }
            return providers
        }
    }

    companion object {
        val lock = Object()

        @Volatile
        @JvmField
        var instance: AnalyticsTracker? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from both creating a tracker.
         */
        fun getInstance(): AnalyticsTracker = instance
            ?: synchronized(lock) { instance ?: AnalyticsTracker().also { instance = it } }
    }
}
