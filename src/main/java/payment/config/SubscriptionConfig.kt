/*
 * Subscription settings: a layout number defaulting to 1 and a SKU defaulting to empty.
 */
package payment.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SubscriptionConfigSerializer::class)
data class SubscriptionConfig(
    @SerialName("layout_id") val layoutId: Int = 1,
    @SerialName("sku") val sku: String = ""
)
