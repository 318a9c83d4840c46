package ortb.response.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An ORTB bid response: the seat bids, each with its bids. */
@Serializable
data class BidResponse(
    @SerialName("seatbid") val seatBids: List<SeatBid> = emptyList(),
)

@Serializable
data class SeatBid(
    @SerialName("bid") val bids: List<Bid> = emptyList(),
)

/** One bid: its CPM price, the creative markup and the loss and win notice URLs. */
@Serializable
data class Bid(
    val price: Double,
    @SerialName("adm") val markup: String = "",
    @SerialName("lurl") val lossUrl: String = "",
    @SerialName("nurl") val winUrl: String = "",
)
