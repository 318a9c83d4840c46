/*
 * Encodes and decodes BidRegsExtension as a structure with one required Int element, gdpr, at
 * index 0. deserialize reads the elements the format reports, sets bit 0 of a mask when gdpr
 * arrives and passes the mask and the value to a BidRegsExtension constructor. serialize writes
 * gdpr and closes the structure.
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

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DuplicatedCode")
@OptIn(InternalSerializationApi::class)
object BidRegsExtensionSerializer : GeneratedSerializer<BidRegsExtension> {
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 1
            val serialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.zendavia.sdk.features.ads.bidding.bidders.ortb.request.model.BidRegsExtension",
                    this,
                    elementsCount,
                )
            // Marked as not optional; a payload without gdpr leaves the mask at 0.
            serialDescriptor.addElement("gdpr", false)
            serialDescriptor
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): BidRegsExtension {
        var seenMask = 0
        // Zero is a placeholder, and when gdpr never arrives it still reaches the constructor call
        // together with a mask of 0.
        var gdpr = 0
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder
        compositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        reading = true
        while (reading) {
            val index: Int
            index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 ends the loop and any index other than 0 throws UnknownFieldException; a repeated
            // gdpr overwrites the earlier value.
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    gdpr = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Only the mask shows whether gdpr was present, because the placeholder 0 can't be told
        // apart from a decoded 0.
        return BidRegsExtension(
            seenMask,
            gdpr,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BidRegsExtension,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder
        compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Always written, whatever its value.
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.gdpr)
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
