package ortb.request.model

import kotlinx.serialization.Serializable

/** One banner size of an impression, in dp. */
@Serializable
data class BidBannerFormat(
    val w: Int,
    val h: Int,
)
