/*
 * The splash route, with the offer switched on in the remote values, is followed into
 * OfferPageActivity. The page must show the subscription's trial and price and start a billing
 * flow for SUBSCRIPTION without making the user premium. Leaving through the limited-version link
 * must go on to ActivityLanguages, the onboarding's first step. Each wait idles through
 * BillingTestKit with a bounded count.
 */
package com.zendavia.sdk.features.payment.core.activities

import app.payment.BillingTestKit
import app.payment.PaymentController
import com.android.billingclient.api.StoreStandIn
import com.quavotix.allappsupdate.Activities.SplashActivity
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferPageTest {
    @Test
    fun startRoutedToTheOfferShowsStorePricesBuysUnpaidAndLeaves() {
        // With display_offer_on_resume at "1", the splash route is expected to end on the offer
        // page.
        BillingTestKit.reset(mapOf("display_offer_on_resume" to "1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash route reaches its offer step (OfferController.showOffer) by itself.
        var seconds = 0
        // Up to 20 idles for the splash to start the next screen and finish.
        while (!splash.isFinishing && seconds++ < 20) BillingTestKit.idle()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(OfferPageActivity::class.java.name, intent.component?.className)
        assertTrue(splash.isFinishing)

        // The page is built from the exact intent the splash started, so any extras it carries
        // reach the page.
        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        var waited = 0
        // Prices arrive after setup, so the page is idled up to 10 times for the trial text.
        while (BillingTestKit.texts(page).none { it.startsWith("7 days free") } && waited++ < 10) BillingTestKit.idle()
        val texts = BillingTestKit.texts(page)
        assertTrue(texts.toString(), texts.any { it.startsWith("7 days free, then \$4.99 / month") })

        BillingTestKit.click(page, "Subscribe")
        // Subscribe starts one billing flow for SUBSCRIPTION alone.
        assertEquals(listOf(listOf(BillingTestKit.SUBSCRIPTION)), StoreStandIn.billingFlows)
        // Starting a flow buys nothing, so the user must still not be premium.
        assertFalse(runBlocking { PaymentController().isPremium() })

        // The first-launch offer is left by its limited-version link; the route goes on home,
        // whose first step is the onboarding while it is not completed.
        BillingTestKit.click(page, "LIMITED VERSION")
        waited = 0
        while (!page.isFinishing && waited++ < 10) BillingTestKit.idle()
        assertTrue(page.isFinishing)
        // Since onboarding is not completed, the next screen must be ActivityLanguages.
        assertEquals(ActivityLanguages::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }
}
