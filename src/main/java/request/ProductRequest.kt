package request

/** A store product to query: its id and BillingClient.ProductType (INAPP or SUBS). */
data class ProductRequest(val productId: String, val productType: String)
