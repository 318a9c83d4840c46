/*
 * Reads and writes a BidBanner whose one required element, format, is a list of BidBannerFormat
 * items. The list goes through a ListSerializer over BidBannerFormatSerializer. deserialize loops
 * until the decoder reports -1, decodes the list through that serializer and throws a
 * missing-field exception if format never appeared. serialize writes the list at index 0. An empty
 * list counts as present, since the key's appearance alone sets the mask bit.
 */
package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BidBannerSerializer : GeneratedSerializer<BidBanner> {
    /**
     * This must stay declared above descriptor: building descriptor reads formatSerializer while
     * the object initializes, so the lazy is forced at once and its delegate has to exist already.
     */
    private val formatSerializer: KSerializer<List<BidBannerFormat>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(BidBannerFormatSerializer)
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidBanner") {
                    element("format", formatSerializer.descriptor)
                }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(formatSerializer)

    override fun deserialize(decoder: Decoder): BidBanner {
        val serialDesc = descriptor
        var bitMask0 = 0
        val composite = decoder.beginStructure(serialDesc)
        var format: List<BidBannerFormat>? = null
        var inputDone = false
        while (!inputDone) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                0 -> {
                    // The list read so far is passed as the previous value, so a repeated format
                    // key is handed the earlier list.
                    format = composite.decodeSerializableElement(serialDesc, 0, formatSerializer, format)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        return BidBanner(
            format = format!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidBanner) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeSerializableElement(serialDesc, 0, formatSerializer, value.format)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
