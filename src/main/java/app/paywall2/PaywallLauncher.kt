/*
 * Starts a RevenueCat paywall: launchPaywall reads the payment config and takes the subscription
 * SKU when a task is finishing, or the one-time offer SKU otherwise. It then shows the offering
 * with that id, or the default paywall when the id is null or empty.
 */
package app.paywall2

import app.payment.PaymentConfigRepository
import app.payment.PaymentConfigSource
import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher

class PaywallLauncher : PaywallLauncherInterface {

    private val repository: PaymentConfigRepository =
        PaymentConfigSource.factory.create()

    suspend fun launchPaywall(
        activity: RevenueCatPaywallActivity,
        oneTimePurchaseProductActivity: RevenueCatPaywallActivity,
        isFinishingTask: Boolean
    ) {

        val launcher = PaywallActivityLauncher(activity, oneTimePurchaseProductActivity)
        // A null config leaves productId null, which falls through to the default paywall.
        val config = repository.prepare()

        val productId = if (isFinishingTask) {
            config?.subscription?.sku
        } else {
            config?.oneTimeOffer?.sku
        }

        if (!productId.isNullOrEmpty()) {
            findOfferings(productId, launcher)
        } else {
            launchDefaultPaywall(launcher)
        }
    }

    private fun findOfferings(
        productId: String,
        paywallActivityLauncher: PaywallActivityLauncher
    ) {
        // The launch waits for the offerings success callback; an error launches nothing and is
        // ignored.
        Purchases.sharedInstance.getOfferingsWith(
            { },
            { offerings -> paywallActivityLauncher.launch(offerings[productId]) }
        )
    }

    private fun launchDefaultPaywall(
        launcher: PaywallActivityLauncher
    ) {
        launcher.launch(edgeToEdge = true)
    }
}
