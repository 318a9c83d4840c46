/*
 * Handles clicks on the usage screen. tabId 0 goes back. Every other value selects one of four
 * tabs. The period is stored first because both showUsageList and setChartData are passed
 * fragment.period. resetTabStyles runs before the chosen tab gets its white text and selected
 * background, so those styles are the last ones set.
 */
package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import com.quavotix.allappsupdate.FragmentAppUsages
import com.quavotix.allappsupdate.R

class UsageTabClickListener(
    private val fragment: FragmentAppUsages,
    private val tabId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tabId) {
            // Back goes through the activity's dispatcher, so any registered back callbacks run.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

            1 -> {
                // tabId 1 maps to period 0, and each later tab uses a period one lower than its
                // tabId.
                fragment.period = 0
                fragment.resetTabStyles()
                fragment.binding!!.firstTab.setBackgroundResource(R.drawable.speed_btn_selector)
                fragment.binding!!.firstTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.white))
                fragment.showUsageList(fragment.period)
                fragment.setChartData(fragment.period)
            }

            2 -> {
                fragment.period = 1
                fragment.resetTabStyles()
                fragment.binding!!.secondTab.setBackgroundResource(R.drawable.speed_btn_selector)
                fragment.binding!!.secondTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.white))
                fragment.showUsageList(fragment.period)
                fragment.setChartData(fragment.period)
            }

            3 -> {
                fragment.period = 2
                fragment.resetTabStyles()
                fragment.binding!!.thirdTab.setBackgroundResource(R.drawable.speed_btn_selector)
                fragment.binding!!.thirdTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.white))
                fragment.showUsageList(fragment.period)
                fragment.setChartData(fragment.period)
            }

            else -> {
                fragment.period = 3
                fragment.resetTabStyles()
                fragment.binding!!.fourthTab.setBackgroundResource(R.drawable.speed_btn_selector)
                fragment.binding!!.fourthTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.white))
                fragment.showUsageList(fragment.period)
                fragment.setChartData(fragment.period)
            }
        }
    }
}
