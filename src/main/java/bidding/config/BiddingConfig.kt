package bidding.config

import kotlinx.serialization.Serializable

/**
 * Configuration for ad bidding and waterfall strategy.
 */
@Serializable(with = BiddingConfigSerializer::class)
data class BiddingConfig(
  val bidders: List<BidderConfig> = emptyList(),
  val postBidding: List<BidderConfig> = emptyList(),
  val waterfalls: List<BidderConfig> = emptyList(),
  val layout: String = "zendavia_native_custom_layout_type_3",
  val adSize: String = "small",
  val timeout: Long = 7500L,
  val refreshInterval: Long = 30000L,
  val preloadOnLaunch: Boolean = false,
  val refreshAfterImpressions: Int = 2,
  val preloadMode: String = "",
  val waterfallLoadingMode: WaterfallLoadingMode = WaterfallLoadingMode.SEQUENTIAL
) {
  /**
   * Returns the active waterfall configurations.
   *
   * Uses [waterfalls]; if [waterfalls] is empty, falls back to [postBidding].
   */
  fun getActiveWaterfalls(): List<BidderConfig> {
    // An empty waterfalls list falls back to postBidding, whether the key was absent or given as
    // an empty list. If both are empty, the result is empty.
    return if (waterfalls.isEmpty()) postBidding else waterfalls
  }
}
