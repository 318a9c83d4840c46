/*
 * Drives several screens by building each activity directly, clicking its views and reading the
 * intents it starts from the shadow activity or application, without launching them. idle lets
 * asynchronous work finish by advancing the main looper clock in steps and sleeping between steps
 * so background threads can post back. The tests cover the language picker's two entry routes and
 * its saved choice, onboarding with its ad placeholder, sharing from settings, listing and
 * removing an installed app, and the usage-access gate in the tools screen. Preferences and
 * installed packages are set up before the activity is built.
 */
package com.quavotix.allappsupdate

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import com.quavotix.allappsupdate.Activities.BoardingActivity
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.HomeActivity
import com.quavotix.allappsupdate.newworking.SettingFragment
import com.quavotix.allappsupdate.newworking.appusage.AppUsageActivity
import com.quavotix.allappsupdate.uninstall.LoadDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The screens that wait for ServiceLocator, the ad placeholder and BaseAdActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Twenty rounds of 100 ms move the looper clock 2 s in total; the 20 ms real sleeps give
     * worker threads time to post results that the next round then runs.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun rows(list: RecyclerView): List<View> {
        // Views are not laid out without a real window, so the list is measured and laid out into
        // 1080×10000 to make the adapter create rows; only rows that fit in that height are
        // returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun languagePickedFromTheSplashRouteAppliesAndSurvivesARestart() {
        val app = RuntimeEnvironment.getApplication()
        // This flag marks the splash route: with it set, back is hidden and Done goes on to
        // onboarding.
        app.getSharedPreferences("software_Update", Context.MODE_PRIVATE).edit().putBoolean("isFromSplashScreen", true).commit()
        val activity = Robolectric.buildActivity(ActivityLanguages::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.backButton).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row index 1 is the second language; the stored "lang" of 1 and the "ur" locale checked
        // below both follow from this pick.
        rows(list)[1].performClick()
        activity.findViewById<View>(R.id.doneButton).performClick()
        // getInt's default of 0 means a missing save fails here, not just a wrong one.
        assertEquals(1, app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("lang", 0))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BoardingActivity::class.java.name, next.component!!.className)
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java, next).setup().get()
        // The new locale must reach the next activity's configuration, not only the stored
        // preference.
        assertEquals("ur", boarding.resources.configuration.locales[0].language)
        // A later start (not from the splash) marks the saved language and shows back.
        val again = Robolectric.buildActivity(ActivityLanguages::class.java).setup().get()
        // Without the splash flag, the adapter's selected index is taken from the saved value of
        // 1.
        assertEquals(1, (again.findViewById<RecyclerView>(R.id.recyclerView).adapter as LanguageAdapter).selected)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.backButton).visibility)
    }

    @Test
    fun onboardingNextNextDoneOpensHome() {
        val activity = Robolectric.buildActivity(BoardingActivity::class.java).setup().get()
        val b = activity.binding
        // Its MREC placeholder gets an ad view (not only the shimmer).
        var waited = 0
        // Idles for up to 100 rounds, about 200 s of looper time, until a child other than the
        // shimmer appears; the counter ends the loop if none arrives, and the assert below then
        // fails.
        while (b.adPlaceholder.children.none { it !is ShimmerFrameLayout } && waited++ < 100) idle()
        assertTrue(b.adPlaceholder.children.any { it !is ShimmerFrameLayout })
        b.nextButton.performClick(); idle()
        b.nextButton.performClick(); idle()
        // Two Next clicks from page 0 land on page 2, the page on which Done is visible.
        assertEquals(2, b.pager.currentItem)
        assertEquals(View.VISIBLE, b.doneButton.visibility)
        b.doneButton.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Done both starts home and finishes onboarding.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsSharesTheAppLinkAndHidesPremiumWhileAdsAreOn() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // Navigates straight to the destination id; idle lets the fragment transaction finish
        // before the fragment is read.
        host.navController.navigate(R.id.settingFragment)
        idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingFragment
        // The premium block is hidden in the default state, where ads are on.
        assertEquals(View.GONE, settings.binding!!.constraintLayout.visibility)
        settings.binding!!.views.shareApp.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the share intent in EXTRA_INTENT; this typed getParcelableExtra
        // overload needs API 33 or later.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.quavotix.allappsupdate"))
    }

    @Test
    fun uninstallerListsUserAppsAndAsksToRemoveOne() {
        val app = RuntimeEnvironment.getApplication()
        // 1536 bytes is 1.5 × 1024, which the row is expected to show as "1.5 KB".
        val apk = File(app.cacheDir, "n.apk").apply { writeBytes(ByteArray(1536)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"; versionName = "2.1"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = apk.path; publicSourceDir = apk.path }
        })
        val activity = Robolectric.buildActivity(LoadDataActivity::class.java).setup().get()
        idle()
        // The installed package has no label, so its row's title is matched against the package
        // name.
        val row = rows(activity.recyclerView!!).first { it.findViewById<TextView>(R.id.tv_item_title).text == "com.example.notes" }
        assertEquals("1.5 KB", row.findViewById<TextView>(R.id.tv_item_size).text.toString())
        row.performClick()
        // The delete intent is read from the application's shadow, not the activity's.
        val delete = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals(Uri.parse("package:com.example.notes"), delete.data)
    }

    @Test
    fun toolsOpenUsageSettingsUntilAccessIsGranted() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        host.navController.navigate(R.id.toolsFragment)
        idle()
        val tools = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val ops = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // With the usage-stats op set to MODE_IGNORED, the tool sends the user to the usage access
        // settings.
        ops.setMode("android:get_usage_stats", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_IGNORED)
        tools.findViewById<View>(R.id.appUsageTool).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // After MODE_ALLOWED, the same click opens the usage screen directly.
        ops.setMode("android:get_usage_stats", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        tools.findViewById<View>(R.id.appUsageTool).performClick()
        assertEquals(AppUsageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tools.findViewById<View>(R.id.uninstallerTool).performClick()
        assertEquals(LoadDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
