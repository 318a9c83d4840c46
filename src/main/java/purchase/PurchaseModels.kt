package purchase

/** A one-time product's price; all null for a subscription. */
data class PriceInfo(
    val formattedPrice: String?,
    val priceCurrencyCode: String?,
    val priceAmountMicros: Long?
)

/** A purchase as the billing manager processes it. */
data class PurchaseItem(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean
)
