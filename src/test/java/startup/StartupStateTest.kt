/*
 * Robolectric tests of startup state: values read through JedyProperties, remote config values
 * that override them once RemoteConfigHelper.fetchConfig has run and the main looper is idled,
 * getters that answer their defaults after a fetch fails, and the launch count kept by
 * LaunchRouting. All tests share one FirebaseRemoteConfig instance, which the @After hook empties
 * and refetches.
 */
package startup

import app.config2.RemoteConfigHelper
import app.fetch.FetchFailureListener
import app.launch.LaunchRouting
import app.properties.JedyProperties
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartupStateTest {

    /** The remote config stand-in is a process-wide singleton: leave it empty for the next tests. */
    @After
    fun emptyRemoteValues() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        RemoteConfigHelper.fetchConfig(1) {}
        // Runs what the fetch left queued on the main looper, so the emptied values are active
        // before the next test reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sdkPropertiesComeFromTheAsset() {
        val properties = JedyProperties.getInstance()
        assertEquals("com.quavotix.allappsupdate.newworking.HomeActivity", properties.getString("home_activity_class_name", null))
        // Each key is read with a null default, so the expected values must come from the
        // properties themselves.
        assertEquals(0L, properties.getLong("postpone_launch_rout_sessions", null))
        assertFalse(properties.getBoolean("splash_progress_bar_disabled", null))
    }

    @Test
    fun remoteValuesWinOverPropertiesOnceFetchedAndActivated() = runBlocking {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
        config.setRemoteValues(mapOf("postpone_launch_rout_sessions" to "2"))
        // The remote value is set but not yet fetched and activated, so the property value 0 is
        // still what is read.
        assertEquals(0, LaunchRouting().loadPostponeSessions())
        RemoteConfigHelper.fetchConfig(1) {}
        // Idling the main looper lets the fetch finish, after which the remote 2 replaces the
        // property 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, LaunchRouting().loadPostponeSessions())
        // a blank remote string falls back to the caller's default
        assertEquals("fallback", RemoteConfigHelper.getString("missing_key", "fallback"))
    }

    @Test
    fun aFetchThatFailsForGoodReleasesTheWaitingGetters() = runBlocking {
        // No fetch in progress and a new, uncompleted deferred: a getter called now would have
        // nothing to wait for but that deferred.
        RemoteConfigHelper.fetching.set(false)
        RemoteConfigHelper.remoteConfig = CompletableDeferred()
        var reported: String? = null
        // Given a failure, the listener hands the exception's message ("offline" here) to its
        // callback.
        FetchFailureListener(3) { reported = it }.onFailure(IllegalStateException("offline"))
        assertEquals("offline", reported)
        // the getter answers its default instead of waiting forever
        assertTrue(withTimeout(1000) { RemoteConfigHelper.getBoolean("show_on_resume", true) })
    }

    @Test
    fun launchCounterIsSavedAndReadBack() = runBlocking {
        val routing = LaunchRouting()
        // Nothing has been saved in this test, so the count reads 0.
        assertEquals(0, routing.loadLaunchCount())
        routing.saveLaunchCount(3)
        // A second LaunchRouting reads the 3, so the count is stored and not only held by the
        // first instance.
        assertEquals(3, LaunchRouting().loadLaunchCount())
    }
}
