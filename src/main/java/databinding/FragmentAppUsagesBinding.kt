package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.BarChart
import headers.StandardBidderGate

/**
 * View binding of the app usage screen (layout fragment_app_usages). The period tabs are, in order,
 * day (cdDay), month (cdMonth), week (a1) and year (cdYear).
 */
class FragmentAppUsagesBinding(
    private val root: ConstraintLayout,
    val a1: TextView,
    val chartt: TextView,
    val barChart: BarChart,
    val recyclerView: RecyclerView,
    val header: StandardBidderGate,
    val cdMonth: View,
    val cdDay: TextView,
    val cdYear: TextView,
) : ViewBinding {
    val firstTab: TextView get() = cdDay
    val secondTab: TextView get() = cdMonth as TextView
    val thirdTab: TextView get() = a1
    val fourthTab: TextView get() = cdYear

    override fun getRoot(): ConstraintLayout = root
}
