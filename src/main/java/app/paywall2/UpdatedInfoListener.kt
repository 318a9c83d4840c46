package app.paywall2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.UpdatedCustomerInfoListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the premium state on each customer info update: an active subscription, or [sku]
 * bought, makes the user premium.
 */
class UpdatedInfoListener(
    private val sku: String?,
    private val scope: ProducerScope<Boolean>
) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        scope.trySend(customerInfo.activeSubscriptions.isNotEmpty() || customerInfo.allPurchasedProductIds.contains(sku))
    }
}
