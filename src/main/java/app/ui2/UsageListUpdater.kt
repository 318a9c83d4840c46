/*
 * Closes the loading dialog, redraws the chart for the current period and fills a new list
 * adapter.
 */
package app.ui2

import app.ui.adapters.AppUpdateAdapter
import com.quavotix.allappsupdate.FragmentAppUsages

class UsageListUpdater(private val fragment: FragmentAppUsages) {

    fun update() {
        fragment.loading.dismiss()
        fragment.setChartData(fragment.period)

        // Each call makes a new adapter whose click callback ignores the position it receives.
        val adapter = AppUpdateAdapter { _: Int -> }
        fragment.binding!!.recyclerView.adapter = adapter

        adapter.items.apply {
            clear()
            // The list is always filled from dayUsages, whatever the period, and this line throws
            // if dayUsages was never loaded.
            addAll(fragment.dayUsages!!)
        }
        adapter.notifyDataSetChanged()
    }
}
