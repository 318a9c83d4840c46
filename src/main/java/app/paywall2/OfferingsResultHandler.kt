package app.paywall2

import logging.AppLogger as SdkLogger
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// mode 0 handles received offerings, any other mode received customer info
class OfferingsResultHandler(
    private val productId: String?,
    private val continuation: Continuation<Any?>,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (mode) {
            0 -> onOfferingsSuccess(result as Offerings)
            else -> onCustomerInfoSuccess(result as CustomerInfo)
        }
    }

    private fun onOfferingsSuccess(offerings: Offerings) {
        // Mode 0 requires a non-null productId, or !! throws. An empty id selects the current
        // offering instead of a named one.
        val offering = if (productId!!.isNotEmpty()) offerings[productId] else offerings.current
        // Only the first available package is returned. A missing offering or an empty package
        // list resumes with null.
        offering?.availablePackages?.takeIf { it.isNotEmpty() }?.let { packages ->
            val product = packages[0]
            SdkLogger.instance.info("Product received successfully: $product")
            continuation.resume(product)
            return
        }
        continuation.resume(null)
    }

    private fun onCustomerInfoSuccess(customerInfo: CustomerInfo) {
        // Access counts as granted when any subscription is active or productId appears among all
        // purchased products.
        continuation.resume(!customerInfo.activeSubscriptions.isEmpty() || customerInfo.allPurchasedProductIds.contains(productId))
    }
}
