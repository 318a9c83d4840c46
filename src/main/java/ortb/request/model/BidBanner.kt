/*
 * Holds the list of formats, written under the key format.
 */
package ortb.request.model

import kotlinx.serialization.Serializable

@Serializable
data class BidBanner(
    val format: List<BidBannerFormat>,
)
