/*
 * Holds a gate built with 4, a coroutine scope taken from Dispatcher2, and an enabled flag fixed
 * at false; each construction briefly takes and releases InitLock.monitor.
 */
package app.analytics2

import app.locks.InitLock
import app.coroutines.Dispatcher2
import gate.StandardBidderGate
import kotlinx.coroutines.CoroutineScope

class AppDependencies {
    val cache: StandardBidderGate = StandardBidderGate(4)
    val scope: CoroutineScope = Dispatcher2.scope

    init {
        // Only acquires and releases the shared lock
        synchronized(InitLock.monitor) {}
    }

    val enabled: Boolean = false
}
