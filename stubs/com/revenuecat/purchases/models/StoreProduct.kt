// Stand-in for RevenueCat Purchases (not served by any registry here): a store product, the Google Play one carrying its ProductDetails, and a purchase's transaction.
package com.revenuecat.purchases.models

import com.android.billingclient.api.ProductDetails

interface StoreProduct {
    val id: String
}

class GoogleStoreProduct(val productDetails: ProductDetails) : StoreProduct {
    override val id: String
        get() = productDetails.productId
}

/** Null for a product that is not from Google Play. */
val StoreProduct.googleProduct: GoogleStoreProduct?
    get() = this as? GoogleStoreProduct

class StoreTransaction(val productIds: List<String>)
