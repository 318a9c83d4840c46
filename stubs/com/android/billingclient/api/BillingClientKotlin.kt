// Stand-in for Google Play Billing KTX (not served by any registry here): the suspend calls of the store client, answered from StoreStandIn.
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

private fun BillingClient.disconnected(): BillingResult? =
    if (isReady) null else BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

/** ITEM_NOT_OWNED when the store holds no purchase with that token. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    disconnected() ?: BillingResult(
        if (StoreStandIn.acknowledge(params.purchaseToken)) BillingClient.BillingResponseCode.OK
        else BillingClient.BillingResponseCode.ITEM_NOT_OWNED
    )

/** The catalog's products that match a requested id and type. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    disconnected()?.let { ProductDetailsResult(it, null) }
        ?: ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), StoreStandIn.productsFor(params.productList))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    disconnected()?.let { PurchasesResult(it, emptyList()) }
        ?: PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), StoreStandIn.purchasesOfType(params.productType))
