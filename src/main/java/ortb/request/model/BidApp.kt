/*
 * Holds an app's name, bundle, publisher and version, serialized under the keys name, bundle,
 * publisher and ver.
 */
package ortb.request.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BidApp(
    val name: String,
    @SerialName("bundle")
    val bundle: String,
    val publisher: BidAppPublisher,
    @SerialName("ver")
    val version: String,
)
