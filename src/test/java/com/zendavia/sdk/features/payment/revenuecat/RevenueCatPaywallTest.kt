/*
 * Checks that the one-time offer, with the revenue_cat provider configured, opens a paywall for
 * the offering named by the offer's SKU. The offer launcher runs in a coroutine against a plain
 * activity until it starts RevenueCatPaywallActivity. That activity is then built from the started
 * intent and must record one launch for OFFER and finish on the result.
 */
package com.zendavia.sdk.features.payment.revenuecat

import app.coroutines.Dispatcher2
import app.payment.BillingTestKit
import app.payment.OfferOneTimeLauncher
import app.payment.PaymentNavigator
import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesStandIn
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RevenueCatPaywallTest {
    @Test
    fun oneTimeOfferOpensThePaywallOfItsOfferingAndLeavesOnTheResult() {
        // payment_config selects revenue_cat and names the subscription and offer SKUs.
        // display_offer_on_resume at "0" keeps the offer from showing on resume.
        BillingTestKit.reset(
            mapOf(
                "payment_config" to """{"payment_provider":"revenue_cat","subscription":{"sku":"${BillingTestKit.SUBSCRIPTION}"},""" +
                    """"one_time_offer":{"sku":"${BillingTestKit.OFFER}"}}""",
                "display_offer_on_resume" to "0"
            )
        )
        // No current offering, and one empty offering for each SKU, keyed by that SKU.
        PurchasesStandIn.offerings = Offerings(
            null,
            listOf(BillingTestKit.SUBSCRIPTION, BillingTestKit.OFFER).associateWith { Offering(it, emptyList()) }
        )
        // Cleared so that only the launch made in this test is counted.
        PaywallActivityLauncher.launched.clear()
        val splash = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The launcher runs in Dispatcher2.scope. Without a cap, the loop keeps idling the main
        // looper until that job completes.
        val launch = Dispatcher2.scope.launch { OfferOneTimeLauncher(PaymentNavigator(), splash, false)() }
        while (!launch.isCompleted) BillingTestKit.idle()

        val intent = shadowOf(splash).nextStartedActivity
        val paywall = Robolectric.buildActivity(RevenueCatPaywallActivity::class.java, intent).setup().get()
        var seconds = 0
        while (!paywall.isFinishing && seconds++ < 10) BillingTestKit.idle()
        // Exactly one paywall launched, for the offering matching OFFER.
        assertEquals(listOf<String?>(BillingTestKit.OFFER), PaywallActivityLauncher.launched)
        assertTrue(paywall.isFinishing)
    }
}
