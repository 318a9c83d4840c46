// Stand-in for Google Play Billing (not served by any registry here): the store's product catalog and the user's purchases, empty until a test's own call adds to them, and the billing flows launched.
package com.android.billingclient.api

object StoreStandIn {
    private val products = mutableListOf<ProductDetails>()
    private val purchases = mutableListOf<Pair<String, Purchase>>()
    private val flows = mutableListOf<List<String>>()

    /** The product ids of each billing flow launched, oldest first. */
    @JvmStatic
    val billingFlows: List<List<String>>
        @Synchronized get() = flows.toList()

    /** What launchBillingFlow answers: USER_CANCELED unless a test sets another code. */
    @Volatile
    @JvmStatic
    var billingFlowResponseCode: Int = BillingClient.BillingResponseCode.USER_CANCELED

    @JvmStatic
    @Synchronized
    fun addProduct(details: ProductDetails) {
        products += details
    }

    /** [productType] is BillingClient.ProductType.INAPP or SUBS: queryPurchasesAsync answers by type. */
    @JvmStatic
    @Synchronized
    fun addPurchase(productType: String, purchase: Purchase) {
        purchases += productType to purchase
    }

    /** Empties the catalog and the purchases and makes the purchase flow cancel again. */
    @JvmStatic
    @Synchronized
    fun reset() {
        products.clear()
        purchases.clear()
        flows.clear()
        billingFlowResponseCode = BillingClient.BillingResponseCode.USER_CANCELED
    }

    @Synchronized
    internal fun recordFlow(productIds: List<String>) {
        flows += productIds
    }

    @Synchronized
    internal fun productsFor(query: List<QueryProductDetailsParams.Product>): List<ProductDetails> =
        products.filter { p -> query.any { it.productId == p.productId && it.productType == p.productType } }

    @Synchronized
    internal fun purchasesOfType(productType: String): List<Purchase> =
        purchases.filter { it.first == productType }.map { it.second }

    @Synchronized
    internal fun purchasesOf(productIds: List<String>): List<Purchase> =
        purchases.map { it.second }.filter { p -> p.products.any { it in productIds } }

    @Synchronized
    internal fun acknowledge(purchaseToken: String): Boolean {
        val owned = purchases.map { it.second }.filter { it.purchaseToken == purchaseToken }
        owned.forEach { it.isAcknowledged = true }
        return owned.isNotEmpty()
    }
}
