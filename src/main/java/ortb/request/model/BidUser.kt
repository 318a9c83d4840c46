/*
 * Holds the user extension object, written under the key ext.
 */
package ortb.request.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BidUser(
    @SerialName("ext")
    val extension: BidUserExtension,
)
