/*
 * Carries the regs part of a bid request, a coppa integer and an ext object, both required when
 * decoded.
 */
package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class BidRegs internal constructor(
    @SerialName("coppa") val coppa: Int,
    @SerialName("ext") val extension: BidRegsExtension,
) {
    /**
     * The public constructor fixes coppa at 0, so outside callers can vary only the extension.
     */
    constructor(ext:BidRegsExtension):this(coppa = 0, extension=ext)

    // Used by BidRegsSerializer: both fields must have been read before the object is built.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        coppa: Int,
        extension: BidRegsExtension?,
    ) : this(
        coppa = kotlin.run {
            // 3 means bits 0 and 1; if "ext" is absent the mask is 1, and the throw fires before
            // extension!! is reached.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, BidRegsSerializer.descriptor)
            }
            coppa
        },
        extension = extension!!,
    )
}
