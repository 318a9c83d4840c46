package helpers

import app.payment.PaymentConfigRepository
import com.android.billingclient.api.BillingClient
import products.additionalProductRequests
import products.productRequests
import request.ProductRequest

/** The configured products by type; buying any of them makes the user premium. */
object ComposableHelper {
    suspend fun getSubscriptionProducts(source: PaymentConfigRepository): List<ProductRequest> =
        all(source).filter { it.productType == BillingClient.ProductType.SUBS }

    suspend fun getInAppProducts(source: PaymentConfigRepository): List<ProductRequest> =
        all(source).filter { it.productType == BillingClient.ProductType.INAPP }

    private suspend fun all(source: PaymentConfigRepository) =
        source.productRequests() + source.additionalProductRequests()
}
