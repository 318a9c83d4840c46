/*
 * Tests the home screen's navigation, app lists and update scan. Before each test, the package
 * manager gets three user apps and two system apps. Each package has a 2048-byte APK file and a
 * launcher activity. Screens are read through the nav host's primary fragment, and waitFor polls
 * the looper until a list or the scan reaches the expected state. The scan test points
 * UpdateDateCollector at a local store listing two of the packages and expects only those two to
 * be reported.
 */
package com.quavotix.allappsupdate.newworking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.apps.UpdateDateCollector
import com.quavotix.allappsupdate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storepages.LocalStorePages
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val users = listOf("com.example.notes", "com.example.maps", "com.example.chat")
    private val systems = listOf("com.android.clock", "com.android.dialer")

    @Before
    fun installApps() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        for (name in users + systems) {
            val apk = File(app.cacheDir, "$name.apk").apply { writeBytes(ByteArray(2048)) }
            val info = ApplicationInfo().apply {
                packageName = name
                sourceDir = apk.path
                publicSourceDir = apk.path
                // FLAG_SYSTEM puts the two system packages in the system list; the installed list
                // expects the other three.
                flags = if (name in systems) ApplicationInfo.FLAG_SYSTEM else 0
            }
            pm.installPackage(PackageInfo().apply { packageName = name; versionName = "1.0"; applicationInfo = info })
            val launcher = ComponentName(name, "$name.Main")
            pm.addActivityIfNotPresent(launcher)
            // A MAIN/LAUNCHER filter gives each package a launch entry alongside its package
            // record.
            pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun shown(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Up to 100 rounds, each moving the looper 100 ms and sleeping 50 ms; it returns at the first
     * true check and otherwise ends silently, so the assert that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun names(list: RecyclerView, nameId: Int): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map {
            // Positions with no bound holder after layout get a new holder created and bound
            // off-screen, so every adapter item's name is read, not only visible rows.
            val holder = list.findViewHolderForAdapterPosition(it) ?: list.adapter!!.createViewHolder(list, 0).also { h -> list.adapter!!.bindViewHolder(h, it) }
            holder.itemView.findViewById<TextView>(nameId).text.toString()
        }
    }

    @Test
    fun homeTilesOpenInstalledAndSystemListsWithTheirApps() {
        val activity = home()
        assertTrue(shown(activity) is HomeFragment)
        // The premium button opens the offer page.
        (shown(activity) as HomeFragment).binding!!.premiumBtn.performClick()
        val started = mutableListOf<String?>()
        waitFor {
            // nextStartedActivity gives null once its queue is empty, which ends the sequence;
            // draining it each round keeps every started class, so the offer page is found even
            // behind other starts.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
            "com.zendavia.sdk.features.payment.core.activities.OfferPageActivity" in started
        }
        assertTrue(started.toString(), "com.zendavia.sdk.features.payment.core.activities.OfferPageActivity" in started)
        (shown(activity) as HomeFragment).binding!!.installApplicationView.performClick()
        waitFor { (shown(activity) as? InstallAppFragment)?.appsAdapter?.itemCount == 3 }
        val installed = shown(activity) as InstallAppFragment
        assertEquals(users.sorted(), names(installed.binding!!.installApRV, R.id.appname).sorted())
        // 2048 bytes is far below 1 MB, so every row shows "Size: 0 MB" whatever the order.
        assertEquals("Size: 0 MB", names(installed.binding!!.installApRV, R.id.sappSize)[0])

        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the back navigation through so that shown() returns the home fragment again.
        shadowOf(Looper.getMainLooper()).idle()
        (shown(activity) as HomeFragment).binding!!.systemApplicationView.performClick()
        waitFor { (shown(activity) as? SystemAppFragment)?.appsAdapter?.itemCount == 2 }
        val system = shown(activity) as SystemAppFragment
        assertEquals(systems.sorted(), names(system.binding!!.installApRV, R.id.appname).sorted())

        // A row's button selects the app and opens its check (the scan screen).
        val first = names(system.binding!!.installApRV, R.id.appname)[0]
        // A holder exists at position 0 because names() laid the list out just before.
        system.binding!!.installApRV.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.updateCkeck).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity) is UpdatessFragment)
        // The click stores the row's app as the view model's selected item, so its name matches
        // row 0.
        assertEquals(first, system.viewModelDelegate.value.selectedItem!!.appName)
    }

    @Test
    fun scanReportsTheAppsTheStoreLists() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network internet capability, so a connectivity check made by the scan
        // passes.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val store = LocalStorePages(setOf("com.example.maps", "com.android.clock"))
        // Set before the home screen is built; the finally block stops the local store even when
        // an assert fails.
        UpdateDateCollector.storeUrl = store.url()
        try {
            val activity = home()
            (shown(activity) as HomeFragment).binding!!.scanView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val scan = shown(activity) as UpdatessFragment
            scan.binding!!.scan.performClick()
            val all = { scan.viewModel.pendingItems.size }
            // Done when the counter reads "Total apps N / N" with N the pending count; requiring N
            // > 0 keeps an empty start from passing at once.
            waitFor { all() > 0 && scan.binding!!.tolatupdatefound.text.toString() == "Total apps ${all()} / ${all()}" }
            assertEquals(setOf("com.example.maps", "com.android.clock"), scan.updates.map { (it as app.usage.AppInfoModel).packageName }.toSet())
            assertEquals("Updates found: 2", scan.binding!!.checkingUpdates.text.toString())
            // The progress dialog must be closed once the scan has finished.
            assertTrue(!scan.progressDialog!!.isShowing)
        } finally {
            store.stop()
        }
    }
}
