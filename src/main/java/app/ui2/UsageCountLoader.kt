package app.ui2

import com.quavotix.allappsupdate.FragmentAppUsages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageCountLoader(private val fragment: FragmentAppUsages) {

    /**
     * All four ranges are queried before switching to Main, so the UI update sees every field set.
     */
    suspend fun load() {
        fragment.dayUsages = fragment.queryUsageStats(6)
        fragment.monthUsages = fragment.queryUsageStats(3)
        fragment.weekUsages = fragment.queryUsageStats(2)
        fragment.yearUsages = fragment.queryUsageStats(1)

        withContext(Dispatchers.Main) {
            UsageListUpdater(fragment).update()
        }
    }
}
