/*
 * Feeds the observeState callbackFlow: installs an UpdatedInfoListener for the subscription SKU on
 * Purchases, sends restore()'s current result, then suspends until the flow is closed.
 */
package app.paywall2

import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class UpdatedInfoCollector(private val service: RevenueCatBillingService) {
    suspend fun collect(scope: ProducerScope<Boolean>) {
        val sku = service.repository.prepare()?.subscription?.sku
        val updatedCustomerInfoListener = UpdatedInfoListener(sku, scope)
        Purchases.sharedInstance.updatedCustomerInfoListener = updatedCustomerInfoListener
        val success = service.restore()
        scope.trySend(success)
        scope.awaitClose { }
    }
}
