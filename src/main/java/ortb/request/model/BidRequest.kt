/*
 * Holds one bid request: an id, the impressions under the key imp, and the app, device, user,
 * source and regs objects. Its companion keeps one lazily built serializer per element, in the
 * same order as the constructor parameters, so index 1 yields the list serializer for imp.
 */
package ortb.request.model

import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
internal data class BidRequest(
    val id: String,
    @SerialName("imp") val impressions: List<BidImpression>,
    val app: BidApp,
    val device: BidDevice,
    val user: BidUser,
    val source: BidSource,
    val regs: BidRegs,
) {
    /**
     * PUBLICATION lets concurrent first reads each build a serializer, but only one value is kept
     * and returned to all callers.
     */
    companion object {
        /** The element serializers by index, as [BidRequestSerializer] reads them; each is built on first use. */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(PUBLICATION) { String.serializer() },
            lazy(PUBLICATION) { ListSerializer(BidImpressionSerializer) },
            lazy(PUBLICATION) { BidAppSerializer },
            lazy(PUBLICATION) { BidDeviceSerializer },
            lazy(PUBLICATION) { BidUserSerializer },
            lazy(PUBLICATION) { BidSourceSerializer },
            lazy(PUBLICATION) { BidRegsSerializer },
        )
    }
}
