package app.suspend

import android.app.Activity
import app.payment.BillingTestKit
import app.payment.PaymentController
import app.paywall2.RevenueCatBillingService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreStandIn
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesStandIn
import com.revenuecat.purchases.models.GoogleStoreProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import premium.PremiumRepository

@RunWith(RobolectricTestRunner::class)
class BillingBackendsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The premium state once the purchase handling that the store's answer started has settled. */
    private suspend fun premiumAfterPurchase(): Boolean {
        // Runs up to 50 rounds of one second of looper clock each and returns true as soon as
        // premium is set. False means premium stayed unset through the whole wait.
        repeat(50) {
            BillingTestKit.idle()
            if (PaymentController().isPremium()) return true
        }
        return false
    }

    @Test
    fun playPurchaseIsAcknowledgedAndOnlyAPurchaseMakesPremium() = runBlocking {
        BillingTestKit.reset()
        StoreStandIn.billingFlowResponseCode = BillingClient.BillingResponseCode.OK
        // Pending: paid for later, not premium yet.
        StoreStandIn.addPurchase(BillingClient.ProductType.INAPP, Purchase(listOf(BillingTestKit.FULL_PRICE), "t1", Purchase.PurchaseState.PENDING))
        PaymentController().startPurchase(activity, BillingTestKit.FULL_PRICE, {}, {}, {})
        // The full wait passes without premium, because the purchase is still pending.
        assertFalse(premiumAfterPurchase())

        val purchase = Purchase(listOf(BillingTestKit.OFFER), "t2")
        StoreStandIn.addPurchase(BillingClient.ProductType.INAPP, purchase)
        var succeeded = false
        PaymentController().startPurchase(activity, BillingTestKit.OFFER, {}, { succeeded = true }, {})
        assertTrue(premiumAfterPurchase())
        assertTrue(succeeded && purchase.isAcknowledged)

        // The store no longer holds it (refunded): the next purchase check clears the premium state
        // (the product details stay cached).
        StoreStandIn.reset()
        StoreStandIn.billingFlowResponseCode = BillingClient.BillingResponseCode.OK
        // Starting a flow is what runs the purchase check here, and its result must take premium
        // away.
        PaymentController().startPurchase(activity, BillingTestKit.OFFER, {}, {}, {})
        assertFalse(premiumAfterPurchase())
    }

    @Test
    fun premiumIsAnyConfiguredProductFlagged() = runBlocking {
        BillingTestKit.reset()
        val repository = PremiumRepository()
        // An id outside the configured products leaves premium unset.
        repository.applyPremiumForProducts(listOf("not_configured"))
        assertFalse(repository.isPremium())
        // FULL_PRICE alone makes the user premium, and removing it clears the state again.
        repository.applyPremiumForProducts(listOf(BillingTestKit.FULL_PRICE))
        assertTrue(repository.isPremium())
        repository.removePremiumForProducts(listOf(BillingTestKit.FULL_PRICE))
        assertFalse(repository.isPremium())
    }

    @Test
    fun revenueCatAnswersUnpaidUntilAPurchaseAndAMissingOfferingAnswersNull() = runBlocking {
        // The payment_config value picks the revenue_cat provider with the subscription sku. No
        // offerings are set yet, so price, restore and premium all come back empty.
        BillingTestKit.reset(mapOf("payment_config" to """{"payment_provider":"revenue_cat","subscription":{"sku":"${BillingTestKit.SUBSCRIPTION}"}}"""))
        val service = RevenueCatBillingService.getInstance()
        assertNull(service.queryPrice(BillingTestKit.SUBSCRIPTION))
        assertEquals(false, service.restore())
        assertFalse(PaymentController().isPremium())

        val details = ProductDetails(BillingTestKit.SUBSCRIPTION, BillingClient.ProductType.SUBS, "Pro", "Pro", "Pro")
        val pkg = Package("monthly", GoogleStoreProduct(details))
        // The offering is keyed by the subscription sku and holds one package wrapping details, so
        // queryPrice must return those same details.
        PurchasesStandIn.offerings = Offerings(null, mapOf(BillingTestKit.SUBSCRIPTION to Offering(BillingTestKit.SUBSCRIPTION, listOf(pkg))))
        assertEquals(details, service.queryPrice(BillingTestKit.SUBSCRIPTION))
        PurchasesStandIn.purchaseOutcome = CustomerInfo(setOf(BillingTestKit.SUBSCRIPTION), setOf(BillingTestKit.SUBSCRIPTION))
        var succeeded = false
        service.purchase(activity, BillingTestKit.SUBSCRIPTION, BillingClient.ProductType.SUBS, {}, { succeeded = true }, {})
        // Success is checked right after purchase returns, so the callback must have run by then.
        assertTrue(succeeded)
        assertTrue(PaymentController().isPremium())
        // The first value that observeState emits must already be true.
        assertEquals(true, service.observeState().first())
    }
}
