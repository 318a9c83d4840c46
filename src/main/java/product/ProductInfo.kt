package product

import app.subscription2.SubscriptionModel
import com.android.billingclient.api.ProductDetails
import purchase.PriceInfo

/** A store product with its price or subscription offers, and the store's own details. */
data class ProductInfo(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val title: String,
    val priceInfo: PriceInfo,
    val subscriptionOfferDetailsData: List<SubscriptionModel>?,
    val details: ProductDetails
) {
    /**
     * The offer token of [productId]'s subscription: with [withOffer] that of an offer (a trial or
     * discount on top of a base plan), else that of a plain base plan; null when there is none.
     */
    fun findOfferToken(productId: String, withOffer: Boolean): String? =
        subscriptionOfferDetailsData
            ?.firstOrNull { it.productId == productId && (it.offerId != null) == withOffer }
            ?.offerToken
}
