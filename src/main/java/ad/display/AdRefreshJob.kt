/*
 * Waits for the state's remainingTime in milliseconds, then runs the action once.
 */
package ad.display

import kotlinx.coroutines.delay

internal class AdRefreshJob(
    private val state: AdRefreshState,
    private val action: () -> Unit
) {
    suspend fun run() {
        delay(state.remainingTime)
        action()
    }
}
