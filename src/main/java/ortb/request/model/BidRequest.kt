package ortb.request.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-nullable and has no default, so each one is required.
 */
@Serializable
internal data class BidRequest(
    val id: String,
    @SerialName("imp") val impressions: List<BidImpression>,
    val app: BidApp,
    val device: BidDevice,
    val user: BidUser,
    val source: BidSource,
    val regs: BidRegs,
)
