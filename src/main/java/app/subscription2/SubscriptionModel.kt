package app.subscription2

import app.billing2.PricingPhase

/**
 * Data class representing SubscriptionModel value.
 *
 * @property basePlanId Base plan identifier.
 * @property offerId Offer identifier for subscription billing.
 * @property offerTags Tags of the offer.
 * @property offerToken Offer token for subscription billing.
 * @property pricing Pricing metadata.
 * @property productId Product identifier.
 */
data class SubscriptionModel(val basePlanId: String,

                             val offerId: String?,

                             val offerTags: MutableList<String>,

                             val offerToken: String,

                             val pricingPhases: List<PricingPhase>,

                             val productId : String)
