package app.ui2

import app.dispatch3.CaseFunction
import app.ui.adapters.AppUpdateAdapter
import com.quavotix.allappsupdate.FragmentAppUsages

class UsageListUpdater(private val fragment: FragmentAppUsages) {

    /**
     * Runs on the main thread. The list always shows dayUsages, while the chart follows the
     * current period.
     */
    fun update() {
        fragment.loadingDialog.dismiss()
        fragment.setChartData(fragment.period)

        val adapter = AppUpdateAdapter(CaseFunction(12))
        fragment.binding!!.usageList.adapter = adapter

        adapter._items.apply {
            clear()
            // Throws if dayUsages has not been loaded yet.
            addAll(fragment.dayUsages!!)
        }
        adapter.notifyDataSetChanged()
    }
}
