/*
 * Encodes and decodes BidImpression as three indexed elements: id as a String, banner through
 * BidBannerSerializer and secure as an Int. deserialize records each element it reads in a mask
 * and passes the mask to BidImpression's checking constructor, while serialize writes all three in
 * index order. The indices in the descriptor, childSerializers, the when branches and the encode
 * calls must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DuplicatedCode")
@OptIn(InternalSerializationApi::class)
object BidImpressionSerializer : GeneratedSerializer<BidImpression> {
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 3
            val serialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.zendavia.sdk.features.ads.bidding.bidders.ortb.request.model.BidImpression",
                    this,
                    elementsCount,
                )
            // Each element is registered as not optional, so all three are required when decoding.
            serialDescriptor.addElement("id", false)
            serialDescriptor.addElement("banner", false)
            serialDescriptor.addElement("secure", false)
            serialDescriptor
        }

    /**
     * The order matches the addElement calls, and position 1 hands the nested banner object to
     * BidBannerSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BidBannerSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): BidImpression {
        var seenMask = 0
        var id: String? = null
        var banner: BidBanner? = null
        // Zero is only a placeholder; if secure is absent, the mask check throws before the value
        // is used.
        var secure = 0
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder
        compositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        reading = true
        while (reading) {
            val index: Int
            index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 ends the loop, and any other index outside 0 to 2 throws UnknownFieldException.
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }

                1 -> {
                    // The banner read earlier, or null on the first occurrence, is passed as the
                    // previous value, which a format can use when the element appears twice.
                    banner =
                        compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            1,
                            BidBannerSerializer,
                            banner,
                        )
                    seenMask = seenMask or (1 shl 1)
                }

                2 -> {
                    secure = compositeDecoder.decodeIntElement(serialDescriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // The mask goes to BidImpression's checking constructor, so a missing element is reported
        // there rather than in this method.
        return BidImpression(
            seenMask,
            id,
            banner,
            secure,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BidImpression,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder
        compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        // The nested banner is written by BidBannerSerializer as a single element of this
        // structure.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, BidBannerSerializer, value.banner)
        compositeEncoder.encodeIntElement(serialDescriptor, 2, value.secure)
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
