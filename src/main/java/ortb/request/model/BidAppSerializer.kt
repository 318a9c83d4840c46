/*
 * Reads and writes a BidApp as a structure of four required elements, name, bundle, publisher and
 * ver, at indices 0 to 3. The descriptor, childSerializers, deserialize and serialize all rely on
 * that same index order, so moving an element means changing all four together. deserialize takes
 * elements in whatever order the decoder yields them and marks each one in a four-bit mask. It
 * hands the nested publisher to BidAppPublisherSerializer. serialize writes the elements in index
 * order.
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
internal object BidAppSerializer : GeneratedSerializer<BidApp> {
    /**
     * Element names here are the keys on the wire, so the version property travels as ver.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidApp") {
                    element("name", String.serializer().descriptor)
                    element("bundle", String.serializer().descriptor)
                    element("publisher", BidAppPublisherSerializer.descriptor)
                    element("ver", String.serializer().descriptor)
                }

    /**
     * Serializers are listed by element index, matching the descriptor: two strings, the publisher
     * serializer, then a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            BidAppPublisherSerializer,
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): BidApp {
        val serialDesc = descriptor
        // Bits 0 to 3 mark name, bundle, publisher and version, and all four together give 1+2+4+8
        // = 15; with publisher absent the mask is 11, and 11 and 15 is 11, not 15, so the
        // required-element check throws.
        var bitMask0 = 0
        var publisher: BidAppPublisher? = null
        var version: String? = null
        var bundle: String? = null
        var name: String? = null
        val composite = decoder.beginStructure(serialDesc)
        var inputDone = false
        while (!inputDone) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> inputDone = true
                0 -> {
                    name = composite.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    bundle = composite.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    // The publisher read so far is passed as the previous value, so a repeated
                    // publisher key is handed the earlier result.
                    publisher = composite.decodeSerializableElement(serialDesc, 2, BidAppPublisherSerializer, publisher)
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                3 -> {
                    version = composite.decodeStringElement(serialDesc, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 15) != 15) throwMissingFieldException(bitMask0, 15, serialDesc)
        // The !! assertions hold because the mask check has just confirmed that every field was
        // assigned.
        return BidApp(
            name = name!!,
            bundle = bundle!!,
            publisher = publisher!!,
            version = version!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidApp) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.name)
        composite.encodeStringElement(serialDesc, 1, value.bundle)
        composite.encodeSerializableElement(serialDesc, 2, BidAppPublisherSerializer, value.publisher)
        composite.encodeStringElement(serialDesc, 3, value.version)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
