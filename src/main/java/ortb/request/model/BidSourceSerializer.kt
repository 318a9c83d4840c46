/*
 * Reads and writes a BidSource as a structure with one required string element, tid, which maps to
 * transactionId. deserialize reads until the decoder reports -1 and records tid in bit 0 of a
 * mask. Once the structure is closed, it throws a missing-field exception if that bit is unset.
 * serialize writes transactionId at index 0 under that same key.
 */
package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BidSourceSerializer : GeneratedSerializer<BidSource> {
    /**
     * The element name tid is the key on the wire, so changing it changes what both directions
     * read and write.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidSource") {
                    element("tid", String.serializer().descriptor)
                }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): BidSource {
        val serialDesc = descriptor
        var bitMask0 = 0
        val composite = decoder.beginStructure(serialDesc)
        var tid: String? = null
        var inputDone = false
        while (!inputDone) {
            // Any index other than -1 or 0 ends in the SerializationException below.
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                0 -> {
                    tid = composite.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        // tid!! holds because the mask check has just confirmed that tid was read.
        return BidSource(
            transactionId = tid!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidSource) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.transactionId)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
