/*
 * Holds the transaction id, written under the key tid.
 */
package ortb.request.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BidSource(
    @SerialName("tid")
    val transactionId: String,
)
