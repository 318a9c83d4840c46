package ads

import android.view.ViewGroup
import androidx.core.view.children
import app.payment.BillingTestKit
import app.payment.PaymentController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreStandIn
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumNoAdsTest {
    @Test
    fun aPremiumUserGetsNoInlineFullscreenOrAppOpenAd() {
        BillingTestKit.reset()
        val (activity, placeholder) = AdTestSupport.screen()
        StoreStandIn.billingFlowResponseCode = BillingClient.BillingResponseCode.OK
        StoreStandIn.addPurchase(BillingClient.ProductType.INAPP, Purchase(listOf(BillingTestKit.OFFER), "token"))
        runBlocking { PaymentController().startPurchase(activity, BillingTestKit.OFFER, {}, {}, {}) }
        // Premium is set only once the purchase has been handled on the looper, so this polls
        // until isPremium answers true.
        assertTrue(AdTestSupport.runUntil { runBlocking { PaymentController().isPremium() } })

        AdDisplayManager.launchInlineDisplayAd(activity, placeholder, activity, "MREC_Bidder_AdUnits")
        AdDisplayManager.showStandardFullscreenAd(activity)
        AdDisplayManager.showAppOpenAd(activity)
        // As long as a free user's ads take to show (AdDisplayManagerTest).
        repeat(30) { BillingTestKit.idle(); Thread.sleep(100) }
        // Each of the 30 rounds runs one second of looper clock, about 30 s in all. After that
        // only the loading shimmer may sit in the placeholder.
        assertFalse((placeholder as ViewGroup).children.any { it !is ShimmerFrameLayout })
        assertFalse(FirebaseAnalytics.getLoggedEvents().any { it.name == "ad_impression" })
    }
}
