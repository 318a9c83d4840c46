/*
 * A single Robolectric test opens the one-time offer page after BillingTestKit.reset and waits for
 * the store prices. It then checks the product title, the full price and the offer price. It taps
 * Subscribe, checks that StoreStandIn recorded one billing flow for OFFER alone, then taps the
 * close icon and waits for the page to finish.
 */
package com.zendavia.sdk.features.payment.core.activities

import android.content.Intent
import app.payment.BillingTestKit
import com.android.billingclient.api.StoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfferOneTimePageTest {
    @Test
    fun showsTheOfferAgainstTheFullPriceBuysItAndCloses() {
        BillingTestKit.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferOneTimePageActivity::class.java)
        val page = Robolectric.buildActivity(OfferOneTimePageActivity::class.java, intent).setup().get()
        var waited = 0
        // Prices arrive after setup, so the page is idled up to 10 times until the offer price
        // appears.
        while (!BillingTestKit.texts(page).contains("\$9.99") && waited++ < 10) BillingTestKit.idle()
        val texts = BillingTestKit.texts(page)
        // The shown texts double as the failure message, so a miss lists what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pro for life", "\$19.99", "\$9.99")))

        BillingTestKit.click(page, "Subscribe")
        // One billing flow holding the one product OFFER.
        assertEquals(listOf(listOf(BillingTestKit.OFFER)), StoreStandIn.billingFlows)

        BillingTestKit.clickIcon(page)
        var seconds = 0
        // Closing is not immediate, so the page is idled up to 10 more times.
        while (!page.isFinishing && seconds++ < 10) BillingTestKit.idle()
        assertTrue(page.isFinishing)
    }
}
