/*
 * Decodes and encodes PaymentConfig through PaymentConfigSerializer. The payment_provider name
 * picks the billing backend instance: google_play gives a BillingManager, while revenue_cat, or no
 * name, gives the RevenueCatBillingService singleton. An unknown name is rejected, and fields that
 * are left out take their defaults.
 */
package payment.config

import app.paywall2.RevenueCatBillingService
import app.suspend.BillingManager
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentConfigTest {
    private fun decode(json: String) = Json.decodeFromString(PaymentConfigSerializer, json)

    @Test
    fun providerNamePicksTheBackendAndTheRestDefaults() {
        // one_time_offer names only sku and full_price_sku. The first field then takes 1, as the
        // comparison below shows.
        val play = decode("""{"payment_provider":"google_play","one_time_offer":{"sku":"a","full_price_sku":"b"}}""")
        assertTrue(play.paymentProvider is BillingManager)
        // Two decodes of google_play yield the same BillingManager instance, not a new one for
        // each config.
        assertSame(play.paymentProvider, decode("""{"payment_provider":"google_play"}""").paymentProvider)
        assertEquals(OneTimeOfferConfig(1, "a", "b"), play.oneTimeOffer)
        // A missing subscription equals a default SubscriptionConfig.
        assertEquals(SubscriptionConfig(), play.subscription)

        assertSame(RevenueCatBillingService.getInstance(), decode("""{"payment_provider":"revenue_cat"}""").paymentProvider)
        // With no payment_provider key at all, revenue_cat is used.
        assertSame(RevenueCatBillingService.getInstance(), decode("""{}""").paymentProvider)
        // A provider name outside the known ones fails decoding with a SerializationException.
        assertThrows(SerializationException::class.java) { decode("""{"payment_provider":"stripe"}""") }
        // A config holding only a provider and defaults encodes to the provider name alone.
        assertEquals("""{"payment_provider":"google_play"}""", Json.encodeToString(PaymentConfigSerializer, PaymentConfig(play.paymentProvider)))
    }
}
