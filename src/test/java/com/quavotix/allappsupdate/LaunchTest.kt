/*
 * Checks that the manifest's launcher entry resolves to SplashActivity. It also checks that this
 * activity, built to resumed with the launcher intent, shows its title text view.
 */
package com.quavotix.allappsupdate

import com.quavotix.allappsupdate.Activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherActivityStartsAndShowsItsLayout() {
        assertEquals(SplashActivity::class.java.name, AppRunner.launcherIntent().component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, AppRunner.launcherIntent()).setup().get()
        val screen = AppRunner.screen(activity)
        // Passing the dump as the message prints the whole view tree when the text is missing.
        assertTrue(screen, screen.contains("#textView12 \"All Apps Update\""))
    }
}
