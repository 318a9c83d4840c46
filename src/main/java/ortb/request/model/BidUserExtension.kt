/*
 * Holds a consent string, written under the key consent.
 */
package ortb.request.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BidUserExtension(
    val consent: String,
)
