/*
 * Top-level payment settings: which billing client to use, plus subscription and one-time offer
 * settings. A missing provider defaults to the shared RevenueCatBillingService instance.
 */
package payment.config

import app.payment.BillingClient
import app.paywall2.RevenueCatBillingService
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PaymentConfigSerializer::class)
data class PaymentConfig(
    @SerialName("payment_provider") val paymentProvider: BillingClient = RevenueCatBillingService.getInstance(),
    @SerialName("subscription") val subscription: SubscriptionConfig = SubscriptionConfig(),
    @SerialName("one_time_offer") val oneTimeOffer: OneTimeOfferConfig = OneTimeOfferConfig()
)
