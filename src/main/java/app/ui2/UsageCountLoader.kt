/*
 * Queries four usage sets on the caller's context, then refreshes the usage list on the main
 * thread.
 */
package app.ui2

import com.quavotix.allappsupdate.FragmentAppUsages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageCountLoader(private val fragment: FragmentAppUsages) {

    suspend fun load() {
        // Each period field gets its own query, called with codes 6, 2, 3 and 1 in turn.
        fragment.dayUsages = FragmentAppUsages.queryUsageStats(fragment, 6)
        fragment.monthUsages = FragmentAppUsages.queryUsageStats(fragment, 2)
        fragment.weekUsages = FragmentAppUsages.queryUsageStats(fragment, 3)
        fragment.yearUsages = FragmentAppUsages.queryUsageStats(fragment, 1)

        // The update touches views, so it has to run on the main dispatcher.
        withContext(Dispatchers.Main) {
            UsageListUpdater(fragment).update()
        }
    }
}
