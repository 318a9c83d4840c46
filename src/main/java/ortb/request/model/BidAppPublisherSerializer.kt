/*
 * Reads and writes a BidAppPublisher as a structure with one required string element, id.
 * deserialize asks the decoder for element indices until it reports -1, and records each element
 * it reads as a bit in a mask. It then closes the structure and throws a missing-field exception
 * when bit 0 is unset. serialize opens the structure, writes id at index 0 and closes it.
 * BidAppSerializer uses this object's descriptor and serializer for its publisher element.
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
internal object BidAppPublisherSerializer : GeneratedSerializer<BidAppPublisher> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidAppPublisher") {
                    element("id", String.serializer().descriptor)
                }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): BidAppPublisher {
        val serialDesc = descriptor
        // Bit 0 is set once id is read, so a mask still at 0 at the check means the input had no
        // id.
        var bitMask0 = 0
        val composite = decoder.beginStructure(serialDesc)
        var id: String? = null
        var inputDone = false
        while (!inputDone) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                0 -> {
                    id = composite.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        // id!! cannot fail here, because reaching this line means bit 0 was set by the branch that
        // assigns id.
        return BidAppPublisher(
            id = id!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidAppPublisher) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.id)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
