// Stand-in for Google Play Billing (not served by any registry here): a store product with its one-time price or subscription offers; public constructors let a test build one.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    /** Set for one-time products, null for subscriptions. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null,
    /** Set for subscriptions, null for one-time products. */
    val subscriptionOfferDetails: MutableList<SubscriptionOfferDetails>? = null,
) {
    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )

    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerTags: MutableList<String>,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: MutableList<PricingPhase>)

    class PricingPhase(
        val billingPeriod: String,
        val formattedPrice: String,
        val priceCurrencyCode: String,
        val billingCycleCount: Int,
        val priceAmountMicros: Long,
        val recurrenceMode: Int,
    )
}
