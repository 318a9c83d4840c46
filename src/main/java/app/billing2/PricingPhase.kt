/*
 * Holds one billing pricing phase as plain values. toString replaces the data-class default,
 * printing the name PricingPhaseModel and the key priceCurrencyCode for currencyCode.
 */
package app.billing2

data class PricingPhase(

    val billingPeriod: String,

    val formattedPrice: String,

    val currencyCode: String,

    val billingCycleCount: Int,

    val priceAmountMicros: Long,

    val recurrenceMode: Int
) {
    override fun toString(): String {
        return "PricingPhaseModel(billingPeriod=" + billingPeriod +
            ", formattedPrice=" + formattedPrice +
            ", priceCurrencyCode=" + currencyCode +
            ", billingCycleCount=" + billingCycleCount +
            ", priceAmountMicros=" + priceAmountMicros +
            ", recurrenceMode=" + recurrenceMode + ")"
    }
}
