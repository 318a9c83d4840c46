/*
 * Reads and writes a BidBannerFormat as a structure of two required Int elements, w at index 0 and
 * h at index 1. deserialize reads elements in any order until the decoder reports -1 and marks
 * each in a two-bit mask. It throws a missing-field exception unless both bits are set. serialize
 * writes w, then h. BidBannerSerializer uses this object for each item of its format list.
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
internal object BidBannerFormatSerializer : GeneratedSerializer<BidBannerFormat> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidBannerFormat") {
                    element("w", Int.serializer().descriptor)
                    element("h", Int.serializer().descriptor)
                }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): BidBannerFormat {
        val serialDesc = descriptor
        // Both elements give a mask of 1 or 2 = 3; input with only w gives 1, and 1 and 3 is 1, so
        // the check throws.
        var bitMask0 = 0
        // w and h start at 0 rather than null, so only the mask tells a missing element apart from
        // a decoded 0.
        var w = 0
        var h = 0
        val composite = decoder.beginStructure(serialDesc)
        var inputDone = false
        while (!inputDone) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                0 -> {
                    w = composite.decodeIntElement(serialDesc, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    h = composite.decodeIntElement(serialDesc, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, serialDesc)
        // Both values come from the input here, since the mask check passed.
        return BidBannerFormat(
            w = w,
            h = h,
        )
    }

    override fun serialize(encoder: Encoder, value: BidBannerFormat) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeIntElement(serialDesc, 0, value.w)
        composite.encodeIntElement(serialDesc, 1, value.h)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
