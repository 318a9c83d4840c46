package app.payment

import android.app.Activity
import android.content.Intent
import app.coroutines.Dispatcher2
import app.paywall2.RevenueCatBillingService
import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity
import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the offer screens: the RevenueCat paywall when RevenueCat is the configured backend,
 * else the SDK's own offer pages.
 */
class PaymentNavigator {
    val scope: CoroutineScope = Dispatcher2.scope

    suspend fun isRevenueCat(): Boolean =
        PaymentConfigSource.configRepository().prepare()?.paymentProvider is RevenueCatBillingService

    /** The offer page; [firstLaunch] asks for the first-launch offer (its limited-version button). */
    suspend fun startOfferActivity(activity: Activity, firstLaunch: Boolean, fromSplash: Boolean) {
        val intent = if (isRevenueCat()) {
            Intent(activity, RevenueCatPaywallActivity::class.java)
                .putExtra(RevenueCatPaywallActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
        } else {
            Intent(activity, OfferPageActivity::class.java)
                .putExtra(OfferPageActivity.ARG_FIRST_LAUNCH, firstLaunch)
                .putExtra(OfferPageActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
        }
        withContext(Dispatchers.Main) { activity.startActivity(intent) }
    }
}
