/*
 * Robolectric tests of OfferPageController's rules for the offer page and the one-time offer. They
 * move the stored first launch time, the last launch date and the offer deadline relative to now,
 * and change Remote Config values. Then they check what shouldOfferPage and shouldOfferForDays
 * answer. runOfferPipeline and checkOfferUrl advance the counts those answers read.
 */
package app.splash

import app.config.RemoteConfig
import app.payment.BillingTestKit
import app.schedule.OfferScheduler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import onboarding.OnboardingRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class OfferPageControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Turns a duration before now into a local date-time in the device's zone; a negative duration
     * gives a time in the future.
     */
    private fun ago(duration: Duration) = (Clock.System.now() - duration).toLocalDateTime(TimeZone.currentSystemDefault())

    /**
     * Rewrites only firstLaunchTime in the onboarding state, which sets the day since first launch
     * that the controller sees.
     */
    private suspend fun firstLaunch(daysAgo: Int) =
        OnboardingRepository().dispatcher.update { it.copy(firstLaunchTime = ago(daysAgo.days)) }

    @Test
    fun offerPageFollowsRouteModeDayCountsAndCooldown() = runBlocking {
        BillingTestKit.reset(mapOf("display_offer_on_resume" to "1"))
        val controller = OfferPageController()
        // Day zero: as many pages as display_offer_on_resume allows.
        assertTrue(controller.shouldOfferPage(context))
        controller.runOfferPipeline()
        assertFalse(controller.shouldOfferPage(context))
        // Day one: two pages.
        firstLaunch(1)
        // On day one, a single pipeline run still leaves a page, and the second run uses it up.
        controller.runOfferPipeline()
        assertTrue(controller.shouldOfferPage(context))
        controller.runOfferPipeline()
        assertFalse(controller.shouldOfferPage(context))
        // Day two: one page.
        firstLaunch(2)
        assertTrue(controller.shouldOfferPage(context))
        controller.runOfferPipeline()
        assertFalse(controller.shouldOfferPage(context))
        // Later days: three days after the last page.
        firstLaunch(9)
        // With the first launch nine days back, the last launch date decides: two days ago is too
        // soon, three days is enough.
        RemoteConfig().saveLastLaunchDate(ago(2.days))
        assertFalse(controller.shouldOfferPage(context))
        RemoteConfig().saveLastLaunchDate(ago(3.days))
        assertTrue(controller.shouldOfferPage(context))
        // A route mode without the offer never shows it.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("app_launch_rout_mode" to "3"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertFalse(controller.shouldOfferPage(context))
    }

    @Test
    fun oneTimeOfferNeedsLaunchThresholdAndOpenDeadline() = runBlocking {
        // With display_offer_on_resume at 0 there are no day-zero pages, so the day-zero check
        // below is not held back.
        BillingTestKit.reset(mapOf("display_offer_on_resume" to "0"))
        val controller = OfferPageController()
        val scheduler = OfferScheduler()
        firstLaunch(1)
        // Launches count while a one-time offer is configured; it shows from offer_one_time_start_session.
        controller.checkOfferUrl()
        assertFalse(controller.shouldOfferForDays())
        // Under this config, the second counted launch reaches the start session, so the offer
        // turns on here.
        controller.checkOfferUrl()
        assertTrue(controller.shouldOfferForDays())
        // Once prepared, it stays for 24 hours.
        controller.prepareOneTimeOffer()
        assertTrue(controller.shouldOfferForDays())
        // A deadline one hour in the past ends the prepared offer.
        scheduler.saveOfferDeadline(ago(1.hours))
        assertFalse(controller.shouldOfferForDays())
        // On day zero it waits until the day's offer pages are used up.
        firstLaunch(0)
        // ago(-20 hours) puts the deadline 20 hours ahead, so only the day-zero page rule decides
        // the last two checks.
        scheduler.saveOfferDeadline(ago((-20).hours))
        assertTrue(controller.shouldOfferForDays())
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("display_offer_on_resume" to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertFalse(controller.shouldOfferForDays())
    }
}
