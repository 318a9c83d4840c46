/*
 * Reads and writes a BidUserExtension as a structure with one required string element, consent.
 * deserialize loops until the decoder reports -1 and marks consent in bit 0 of a mask. It then
 * closes the structure and throws a missing-field exception if the bit is unset. serialize writes
 * consent at index 0. BidUserSerializer nests this structure as its ext element.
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
internal object BidUserExtensionSerializer : GeneratedSerializer<BidUserExtension> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidUserExtension") {
                    element("consent", String.serializer().descriptor)
                }

    /**
     * The single serializer sits at index 0 to match the descriptor's one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): BidUserExtension {
        val serialDesc = descriptor
        var bitMask0 = 0
        val composite = decoder.beginStructure(serialDesc)
        var consent: String? = null
        var inputDone = false
        while (!inputDone) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                // An empty string still counts as present, since reading the element at all sets
                // bit 0.
                0 -> {
                    consent = composite.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        // consent!! holds because the mask check has just confirmed that consent was read.
        return BidUserExtension(
            consent = consent!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidUserExtension) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.consent)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
