/*
 * Starts the app with onboarding already completed and the day's offer switched off.
 * AppRunner.start must land on HomeActivity. A further run must leave the start-up state stored in
 * OnboardingRepository and log onboarding_completed once. A back press on home must then show the
 * ExitDialogFragment.
 */
package startup

import com.google.firebase.analytics.FirebaseAnalytics
import com.quavotix.allappsupdate.AppRunner
import com.quavotix.allappsupdate.newworking.HomeActivity
import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @Test
    fun aStartAfterTheOnboardingAndTheDaysOfferGoesHomeWhereStartUpStateIsKept() {
        val repository = OnboardingRepository()
        // The repository is marked as started and completed before the app starts.
        runBlocking { repository.dispatcher.update { it.copy(onboardingStarted = true, onboardingCompleted = true) } }
        // The day's offer pages are used up.
        remoteValues(mapOf("display_offer_on_resume" to "0"))
        // Returns the activity shown once start has run.
        val shown = AppRunner.start(6.0)
        assertEquals(HomeActivity::class.java, shown.javaClass)
        // A further run gives home time to store its start-up state before it is read.
        AppRunner.run(1.0, mutableListOf(shown))
        val state = runBlocking { repository.dispatcher.get() }
        assertNotNull(state.firstLaunchTime)
        assertTrue(state.homeActivityLaunched && state.onboardingCompleted && state.completionLogged)
        val events = FirebaseAnalytics.getLoggedEvents().map { it.name }
        // Exactly one onboarding_completed event, so the completion is not logged twice.
        assertEquals(1, events.count { it == "onboarding_completed" })
        // Back on home shows the exit dialog that the configuration names (a banner).
        (shown as HomeActivity).onBackPressedDispatcher.onBackPressed()
        // The dialog is looked up after a short run, by ExitDialogFragment.TAG.
        AppRunner.run(0.5, mutableListOf(shown))
        assertNotNull(shown.supportFragmentManager.findFragmentByTag(ExitDialogFragment.TAG))
    }
}
