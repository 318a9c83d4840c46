/*
 * Shows each app's foreground time as a bar chart and a list, for one of several periods. Four
 * cached lists hold the results per period, and setChartData and showUsageList each pick one by
 * period index and render it. queryUsageStats builds such a list from aggregated UsageStatsManager
 * data, adding each app's label, icon and APK size. onCreateView builds the view binding by hand.
 * onViewCreated then shows a blocking spinner, wires the back press and tab clicks, and starts
 * UsageCountLoader on an IO coroutine.
 */
package com.quavotix.allappsupdate

import app.ui.adapters.AppUpdateAdapter
import android.app.ProgressDialog
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.quavotix.allappsupdate.newworking.BaseFragment
import databinding.FragmentAppUsagesBinding
import events.ChoiceEvent
import headers.StandardBidderGate
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usage.AppUsageInfo
import sorting.AppUsageComparator
import app.ui2.UsageCountLoader
import app.ui2.UsageTabClickListener

class FragmentAppUsages : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view exists.
     */
    var binding: FragmentAppUsagesBinding? = null
    /**
     * The four lists start null, and setChartData and showUsageList throw NullPointerException
     * through !! if they read one before it is assigned.
     */
    var weekUsages: List<AppUsageInfo>? = null
    var yearUsages: List<AppUsageInfo>? = null
    var monthUsages: List<AppUsageInfo>? = null
    var dayUsages: List<AppUsageInfo>? = null
    /**
     * Holds the last dataset built by setChartData so the styling calls after BarData creation can
     * reach it.
     */
    var dataSet: BarDataSet? = null
    var period: Int = 0
    lateinit var loading: ProgressDialog

    /**
     * Period 0 is day, 1 month, 2 week and 3 year, and any other value falls back to day. Each app
     * becomes one bar: x is its position in the list and height is its minutes, so a third app
     * with 42 minutes gives BarEntry(2f, 42f).
     */
    fun setChartData(period: Int) {
        val usageData = when (period) {
            0 -> dayUsages
            1 -> monthUsages
            2 -> weekUsages
            3 -> yearUsages
            else -> dayUsages
        }!!

        val values = usageData.mapIndexed { index, app ->
            BarEntry(index.toFloat(), app.mints.toFloat())
        }

        val barLabel = getString(R.string.minutes)

        // Create the dataset even if values are empty
        val barDataSet = BarDataSet(values, barLabel)

        dataSet = barDataSet
        val selectedTabColor = ContextCompat.getColor(requireContext(), R.color.black)

        barDataSet.setValueTextColor(selectedTabColor)

        // Safe null checks and shared formatting for chart views
        with(binding) {
            // `this` inside with() is the nullable binding, so every chart access below is
            // null-guarded and styling is skipped once the view is gone.
            dataSet?.valueTextSize = 18F
            this?.barChart?.let { chart ->
                chart.description?.apply {
                    this.text = getString(R.string.minutes)
                    ContextCompat.getColor(requireContext(), R.color.chart_text).let { textColor = it }
                    textSize = 14f
                }

                chart.legend?.apply {
                    ContextCompat.getColor(requireContext(), R.color.chart_text).let { textColor = it }
                }

                chart.xAxis?.apply {
                    ContextCompat.getColor(requireContext(), R.color.chart_text).let { textColor = it }
                    textSize = 8f
                }

                chart.axisLeft?.apply {
                    ContextCompat.getColor(requireContext(), R.color.chart_text).let { textColor = it }
                    textSize = 8f
                }

                chart.axisRight?.apply {
                    ContextCompat.getColor(requireContext(), R.color.chart_text).let { textColor = it }
                    textSize = 8f
                }
            }
        }

        // Prepare chart data
        val chartData = BarData(dataSet)
        // Bars sit one x unit apart, so a width of 0.85 leaves a 0.15 gap between neighbours.
        chartData.barWidth = 0.85f

        // Assign data to the chart
        binding?.barChart?.data = chartData

        // MATERIAL_COLORS is applied as a list, so bar colours cycle through it when there are
        // more bars than colours.
        dataSet?.setColors(*ColorTemplate.MATERIAL_COLORS)
        // Hide the value labels on the bars
        dataSet?.setDrawValues(false)
        // Notify the chart to refresh
        binding?.barChart?.notifyDataSetChanged()
        // notifyDataSetChanged recomputes the chart's bounds for the new data, and invalidate then
        // requests the redraw; without the first, axes can keep the old range.
        binding?.barChart?.invalidate()
    }


    /**
     * Sets all four tabs to the default background and black text, so no tab is left highlighted.
     */
    fun resetTabStyles() {
        // Reset all tab backgrounds
        binding!!.firstTab.setBackgroundResource(R.drawable.tab_default_background)
        binding!!.secondTab.setBackgroundResource(R.drawable.tab_default_background)
        binding!!.thirdTab.setBackgroundResource(R.drawable.tab_default_background)
        binding!!.fourthTab.setBackgroundResource(R.drawable.tab_default_background)

        // Reset all text colors
        val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.black)
        binding!!.firstTab.setTextColor(defaultTextColor)
        binding!!.secondTab.setTextColor(defaultTextColor)
        binding!!.thirdTab.setTextColor(defaultTextColor)
        binding!!.fourthTab.setTextColor(defaultTextColor)
    }

    fun showUsageList(period: Int) {
        // A new adapter is attached on every call with a click callback that ignores the index, so
        // list taps do nothing here.
        val adapter = AppUpdateAdapter { _: Int -> }
        binding!!.recyclerView.adapter = adapter
        val newItems = when (period) {
            0 -> dayUsages
            1 -> monthUsages
            2 -> weekUsages
            3 -> yearUsages
            else -> dayUsages
        }!!
        (adapter.items as MutableList<Any>).apply {
            clear()
            addAll(newItems)
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun queryUsageStats(
            fragment: FragmentAppUsages,
            period: Int
        ): List<AppUsageInfo> {
            val usageStatsManager =
                fragment.requireContext().getSystemService("usagestats") as UsageStatsManager
            val endTime = System.currentTimeMillis()

            // This index mapping is separate from setChartData's: 1 is 365 days, 2 is 30, 3 is 7
            // and 6 is one day. Any other value, 0 included, sets startTime equal to endTime, an
            // empty window.
            val startTime = when (period) {
                1 -> endTime - (1000L * 60 * 60 * 24 * 365)
                2 -> endTime - (1000L * 60 * 60 * 24 * 30)
                3 -> endTime - (1000L * 60 * 60 * 24 * 7)
                6 -> endTime - (1000L * 60 * 60 * 24)
                else -> endTime
            }

            // Aggregated stats come back keyed by package name, so the loop sees each package
            // once.
            val stats =
                usageStatsManager.queryAndAggregateUsageStats(
                    startTime,
                    endTime
                ).values

            val appList = mutableListOf<AppUsageInfo>()
            for (usageStats in stats) {
                val packageName = usageStats.packageName
                // Integer division truncates: 125000 ms becomes 125 s and then 2 minutes. Apps
                // under one second give 0 and are skipped, while apps between 1 and 59 seconds are
                // kept with 0 minutes.
                val time = usageStats.totalTimeInForeground / 1000
                val minits = time / 60
                if (time != 0L) {
                    // A package that is no longer installed falls back to its package name as
                    // label.
                    val appName: String = try {
                        val applicationInfo =
                            fragment.requireContext().packageManager.getApplicationInfo(
                                packageName,
                                0
                            )
                        fragment.requireContext().packageManager.getApplicationLabel(applicationInfo)
                            .toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        packageName
                    }

                    val icon = try {
                        fragment.requireContext().packageManager.getApplicationIcon(packageName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    // The size is the byte length of the base APK at sourceDir, and it is 0 when
                    // the package or its applicationInfo is missing.
                    val files = try {
                        val packageInfo = fragment.requireContext().packageManager.getPackageInfo(
                            packageName,
                            0
                        )
                        val applicationInfo = packageInfo.applicationInfo
                        val file = applicationInfo?.sourceDir?.let { sourceDir -> File(sourceDir) }
                        file?.length() ?: 0L
                    } catch (e: PackageManager.NameNotFoundException) {
                        0L
                    }


                    appList.add(AppUsageInfo(appName, packageName, time, icon, files, minits))
                }
            }

            // The order comes from AppUsageComparator with argument 7, and a new sorted list is
            // returned.
            return appList.sortedWith(AppUsageComparator(7))
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_app_usages, container, false)

        // Fails like a generated view binding when a required view is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val a1 = ViewBindings.findChildViewById<TextView>(view, R.id.a1) ?: missingView(R.id.a1)
        val chartt = ViewBindings.findChildViewById<TextView>(view, R.id.chartt) ?: missingView(R.id.chartt)
        val barChart = ViewBindings.findChildViewById<BarChart>(view, R.id.barChart) ?: missingView(R.id.barChart)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: missingView(R.id.recyclerView)
        val includeHeader = ViewBindings.findChildViewById<View>(view, R.id.includeHeader) ?: missingView(R.id.includeHeader)
        // The included header gets its own binding, later reached as binding.header.
        val includeHeaderBinding = StandardBidderGate.bind(includeHeader)


        val cdMonth = ViewBindings.findChildViewById<View>(view, R.id.cdMonth) ?: missingView(R.id.cdMonth)
        val cdDay = ViewBindings.findChildViewById<TextView>(view, R.id.cdDay) ?: missingView(R.id.cdDay)
        val cdYear = ViewBindings.findChildViewById<TextView>(view, R.id.cdYear) ?: missingView(R.id.cdYear)

        // Create the binding instance
        binding = FragmentAppUsagesBinding(
            view as ConstraintLayout,
            a1,
            chartt,
            barChart,
            recyclerView,
            includeHeaderBinding,
            cdMonth,
            cdDay,
            cdYear
        )

        // Return the root view
        return binding!!.getRoot()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null // Clear the binding reference
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loading is lateinit and assigned only here, so any access before onViewCreated throws
        // UninitializedPropertyAccessException. It is not cancelable, so the spinner stays up
        // until code dismisses it.
        loading = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            setMessage("Loading...")
        }
        binding!!.header.headerTitle.text=getString(R.string.minutes)
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loading.show()
        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ChoiceEvent(
                this, 18
            )
        )
        // The header icon passes 0 and the tabs pass 1 to 4, a different numbering from the 0 to 3
        // periods of setChartData and showUsageList.
        binding!!.header.headerIcon.setOnClickListener(UsageTabClickListener(this, 0))
        binding!!.firstTab.setOnClickListener(UsageTabClickListener(this, 1))
        binding!!.secondTab.setOnClickListener(UsageTabClickListener(this, 2))
        binding!!.thirdTab.setOnClickListener(UsageTabClickListener(this, 3))
        binding!!.fourthTab.setOnClickListener(UsageTabClickListener(this, 4))
        // Runs on an IO thread in a standalone scope, so any view work it triggers must move back
        // to the main thread.
        CoroutineScope(Dispatchers.IO).launch { UsageCountLoader(this@FragmentAppUsages).load() }
    }


}
