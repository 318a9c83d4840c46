package bidding.config

import kotlinx.serialization.Serializable

/**
 * Configuration for a single ad bidder/network.
 */
@Serializable(with = BidderConfigSerializer::class)
data class BidderConfig(
    val name: String,
    val adUnit: String,
    val adType: String,
    val adSize: String = "",
    val priceFloorFactor: Double = 1.2
)
