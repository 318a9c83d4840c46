package com.zendavia.sdk.features.payment.core.activities

import app.coroutines.Dispatcher2
import app.payment.BillingTestKit
import app.payment.PaymentController
import app.splash.OfferPageController
import app.splash.ReviewFlowCoroutine
import com.android.billingclient.api.StoreStandIn
import com.quavotix.allappsupdate.Activities.SplashActivity
import kotlinx.coroutines.launch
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
        BillingTestKit.reset(mapOf("display_offer_on_resume" to "1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash route's offer step (OfferController.showOffer).
        val route = Dispatcher2.scope.launch { ReviewFlowCoroutine(OfferPageController(), splash, true, false)(this) }
        while (!route.isCompleted) BillingTestKit.idle()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(OfferPageActivity::class.java.name, intent.component?.className)
        assertTrue(splash.isFinishing)

        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        BillingTestKit.idle(3)
        val texts = BillingTestKit.texts(page)
        assertTrue(texts.toString(), texts.any { it.startsWith("7 days free, then \$4.99 / month") })

        BillingTestKit.click(page, "Subscribe")
        assertEquals(listOf(listOf(BillingTestKit.SUBSCRIPTION)), StoreStandIn.billingFlows)
        assertFalse(runBlocking { PaymentController().isPremium() })

        // The first-launch offer is left by its limited-version link; the offer flow goes on.
        BillingTestKit.click(page, "LIMITED VERSION")
        BillingTestKit.idle(2)
        assertTrue(page.isFinishing)
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }
}
