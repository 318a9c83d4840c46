package adsize

import ads3.AdSizeBase
import ads3.AdSizeRegistry
import ads3.FixedAdSize
import ads3.SmallAdSize

/**
 * The banner size a bidder entry asks for: its own ad_size, else the placement's; "small",
 * "large" or "mrec" (any case), anything else small.
 */
fun resolveBannerSize(bidderSize: String, placementSize: String): AdSizeBase {
    val name = bidderSize.ifBlank { placementSize }.lowercase()
    @Suppress("UNCHECKED_CAST")
    return (AdSizeRegistry.FIXED_SIZES as List<FixedAdSize>).firstOrNull { it.name == name } ?: SmallAdSize.INSTANCE
}
