package products

import app.payment.PaymentConfigRepository
import com.android.billingclient.api.BillingClient
import request.ProductRequest

/** The configured products: the subscription and the one-time offer. */
suspend fun PaymentConfigRepository.productRequests(): List<ProductRequest> {
    val config = prepare() ?: return emptyList()
    return listOf(
        ProductRequest(config.subscription.sku, BillingClient.ProductType.SUBS),
        ProductRequest(config.oneTimeOffer.sku, BillingClient.ProductType.INAPP)
    ).filter { it.productId.isNotEmpty() }
}

/** The one-time offer's full-price product, shown struck beside the offer. */
suspend fun PaymentConfigRepository.additionalProductRequests(): List<ProductRequest> {
    val sku = prepare()?.oneTimeOffer?.fullPriceSku.orEmpty()
    return if (sku.isEmpty()) emptyList() else listOf(ProductRequest(sku, BillingClient.ProductType.INAPP))
}
