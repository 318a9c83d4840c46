/*
 * Describes one impression in a bid request: an id, a banner and a secure flag, all required when
 * decoded.
 */
package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class BidImpression internal constructor(
    @SerialName("id") val id: String,
    @SerialName("banner") val banner: BidBanner,
    @SerialName("secure") val secure: Int,
) {
    /**
     * The public constructor always sets secure to 1; another value is possible only through the
     * internal primary constructor.
     */
    constructor(id:String, banner: BidBanner):this(
        id = id,
        banner= banner,
        secure = 1,
    )

    // Used by BidImpressionSerializer: all three fields must have been read before the object is built.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        id: String?,
        banner: BidBanner?,
        secure: Int,
    ) : this(
        id = kotlin.run {
            // 7 means bits 0 to 2, one per field; without "banner" the mask is 5 and the throw
            // reports that field.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, BidImpressionSerializer.descriptor)
            }
            id!!
        },
        banner = banner!!,
        secure = secure,
    )
}
