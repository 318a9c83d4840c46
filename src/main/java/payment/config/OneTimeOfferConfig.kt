/*
 * One-time offer settings: a layout number and two SKU strings, each falling back to a default.
 */
package payment.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OneTimeOfferConfigSerializer::class)
data class OneTimeOfferConfig(
    @SerialName("layout_id") val layoutId: Int = 1,
    @SerialName("sku") val sku: String = "",
    @SerialName("full_price_sku") val fullPriceSku: String = ""
)
