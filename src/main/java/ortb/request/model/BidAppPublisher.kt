package ortb.request.model

import kotlinx.serialization.Serializable

/**
 * Decoding always needs the "id" key, whichever constructor builds instances in code.
 */
@Serializable
internal data class BidAppPublisher(
    val id: String,
) {
    // The id is a required element, so it is always written out
    constructor() : this("8")
}
