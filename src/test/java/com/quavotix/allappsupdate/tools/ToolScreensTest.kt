/*
 * Robolectric tests for three tool screens: app usage, OS info and the speed test. The app usage
 * screen gets its data from records added to the UsageStatsManager shadow. The OS info and speed
 * test screens are reached through homePage, which navigates HomeActivity's nav host to a
 * destination and returns the fragment shown there. waitFor polls the main looper for results that
 * arrive after setup.
 */
package com.quavotix.allappsupdate.tools

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.quavotix.allappsupdate.FragmentAppUsages
import com.quavotix.allappsupdate.InternetSpeedFragment
import com.quavotix.allappsupdate.OsInfoFragment
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.HomeActivity
import com.quavotix.allappsupdate.newworking.HomeFragment
import com.quavotix.allappsupdate.newworking.appusage.AppUsageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {

    /**
     * Runs up to 150 rounds of 100 ms simulated plus 50 ms real time, which is 15 s simulated. It
     * returns as soon as check passes, or silently at the end, leaving the next assertion to fail.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
    }

    /**
     * Navigation happens after setup, once the host has its graph. The idle runs the fragment
     * transaction, after which the primary navigation fragment is the destination's fragment.
     */
    private fun homePage(destination: Int): Pair<HomeActivity, androidx.fragment.app.Fragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        host.navController.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun appUsageShowsEachPeriodsAppsFromUsageStats() {
        val app = RuntimeEnvironment.getApplication()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // One hour in milliseconds, the unit of every timestamp below.
        val hour = 3600_000L
        // The aggregating query reads the platform's best interval.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.today")
            .setFirstTimeStamp(now - 3 * hour).setLastTimeStamp(now - hour).setTotalTimeInForeground(2 * hour).build())
        // The second record of com.example.today lies 49 to 50 hours back and has 1 hour of
        // foreground time. It falls outside the day but inside the week and month.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.today")
            .setFirstTimeStamp(now - 50 * hour).setLastTimeStamp(now - 49 * hour).setTotalTimeInForeground(hour).build())
        // The com.example.lastmonth record lies about 20 days back and has 30 minutes of
        // foreground time, so it counts only for the month.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.lastmonth")
            .setFirstTimeStamp(now - 20 * 24 * hour).setLastTimeStamp(now - 19 * 24 * hour).setTotalTimeInForeground(hour / 2).build())
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.usageHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as FragmentAppUsages
        // Waits for the year list and for the loading dialog to close before any period is read.
        waitFor { fragment.yearUsages != null && !fragment.loading.isShowing }
        val b = fragment.binding!!
        assertEquals(listOf("com.example.today"), fragment.dayUsages!!.map { it.packageName })
        // The 2-hour record plots as 120, so the bars are in minutes.
        assertEquals(120f, b.barChart.data.dataSets[0].entries[0].y)
        waitFor { b.recyclerView.childCount == 1 } // the rows are laid out and drawn
        val row = b.recyclerView.getChildAt(0)
        assertEquals("com.example.today", row.findViewById<TextView>(R.id.appname).text.toString())
        // 2 hours of foreground time are formatted as "2 hrs 0 mins".
        assertEquals("Time: 2 hrs 0 mins", row.findViewById<TextView>(R.id.updateCkeck).text.toString())
        b.secondTab.performClick() // month: 30 days
        assertEquals(2, b.recyclerView.adapter!!.itemCount) // one row per app, its days summed
        // Over 30 days com.example.today sums 2 h + 1 h = 10800 s, so usageTime is in seconds.
        assertEquals(3 * 3600L, fragment.monthUsages!!.single { it.packageName == "com.example.today" }.usageTime)
        // One bar for each of the two apps.
        assertEquals(2, b.barChart.data.dataSets[0].entries.size)
        b.thirdTab.performClick() // week: 7 days
        // Over 7 days the 20-day-old record drops out, leaving only com.example.today.
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        b.header.headerIcon.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun osInfoShowsTheBuildFieldsAndOpensSystemUpdate() {
        val (activity, fragment) = homePage(R.id.osInfoFragment)
        val b = (fragment as OsInfoFragment).binding!!
        // Each value is the matching Build field, unchanged.
        assertEquals(Build.VERSION.RELEASE, b.androidVersionValue.text.toString())
        assertEquals(Build.VERSION.SDK_INT.toString(), b.sdkValue.text.toString())
        assertEquals(Build.BRAND, b.brandValue.text.toString())
        assertEquals(Build.FINGERPRINT, b.fingerprintValue.text.toString())
        b.actionText.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Either the system-update settings component or the general settings action is accepted.
        assertTrue(intent.component?.className == "com.android.settings.Settings\$SystemUpdateActivity" || intent.action == android.provider.Settings.ACTION_SETTINGS)
        // Back from the OS info page must pop to HomeFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }

    @Test
    fun speedTestShowsTheNetworksBandwidth() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // The bandwidths are given in kbps and set on the active network's capabilities.
        shadowOf(caps).setLinkDownstreamBandwidthKbps(42_000)
        shadowOf(caps).setLinkUpstreamBandwidthKbps(7_000)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val (_, fragment) = homePage(R.id.internetSpeedFragment)
        val b = (fragment as InternetSpeedFragment).binding!!
        b.startButton.performClick()
        // Starting shows STOP and fills in a ping measured in ms at once.
        assertEquals("STOP", b.startButton.text.toString())
        assertTrue(b.pingText.text.endsWith(" ms"))
        waitFor { b.uploadSpeedText.text.isNotEmpty() }
        // 42000 kbps / 1000 = 42.0 and 7000 / 1000 = 7.0, shown with one decimal.
        assertEquals("42.0", b.downloadSpeedText.text.toString())
        assertEquals("7.0", b.uploadSpeedText.text.toString())
        // STOP ends the run: a bandwidth raised after it is not shown.
        b.startButton.performClick()
        assertEquals("GO", b.startButton.text.toString())
        // The upstream bandwidth is raised to 9000 (9.0) after STOP. It is given 2.5 s of both
        // simulated and real time, and the upload text must stay at 7.0.
        shadowOf(caps).setLinkUpstreamBandwidthKbps(9_000)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        assertEquals("7.0", b.uploadSpeedText.text.toString())
    }
}
