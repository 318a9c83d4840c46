package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** regs.ext: whether GDPR applies (1) or not (0). */
@Serializable
data class BidRegsExtension(
    @SerialName("gdpr") val gdpr: Int,
) {
    // Used by BidRegsExtensionSerializer: gdpr must have been read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, gdpr: Int) : this(
        gdpr = kotlin.run {
            if (1 != (seen and 1)) throwMissingFieldException(seen, 1, BidRegsExtensionSerializer.descriptor)
            gdpr
        },
    )
}
