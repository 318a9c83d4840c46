/*
 * Checks that when the remote value postpone_launch_rout_sessions is 2, AppRunner.start opens
 * ActivityLanguages as the screen shown, and that a fresh LaunchRouting then reads a saved launch
 * count of 1.
 */
package startup

import app.launch.LaunchRouting
import com.quavotix.allappsupdate.AppRunner
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostponedLaunchTest {
    @Test
    fun postponedSessionsSkipTheOfferCountTheLaunchAndGoToTheOnboarding() {
        remoteValues(mapOf("postpone_launch_rout_sessions" to "2"))
        val shown = AppRunner.start(6.0)
        assertEquals(ActivityLanguages::class.java, shown.javaClass)
        assertEquals(1, runBlocking { LaunchRouting().loadLaunchCount() })
    }
}
