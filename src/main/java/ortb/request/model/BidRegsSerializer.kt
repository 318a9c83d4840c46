/*
 * Encodes and decodes BidRegs as two required elements: coppa as an Int at index 0 and ext at
 * index 1 through BidRegsExtensionSerializer. deserialize gathers both into locals with a presence
 * mask and leaves the check to BidRegs' mask constructor, while serialize writes coppa and then
 * ext. Decoding a BidRegs therefore also runs BidRegsExtensionSerializer.deserialize for the
 * nested object.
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
object BidRegsSerializer : GeneratedSerializer<BidRegs> {
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 2
            val serialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.zendavia.sdk.features.ads.bidding.bidders.ortb.request.model.BidRegs",
                    this,
                    elementsCount,
                )
            // The names match the SerialName annotations on BidRegs, and both elements are marked
            // as not optional.
            serialDescriptor.addElement("coppa", false)
            serialDescriptor.addElement("ext", false)
            serialDescriptor
        }

    /**
     * Index 1 uses BidRegsExtensionSerializer, the same serializer that deserialize and serialize
     * name directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, BidRegsExtensionSerializer)

    override fun deserialize(decoder: Decoder): BidRegs {
        var seenMask = 0
        // The 0 for coppa and the null for extension are placeholders; a missing element is caught
        // by the mask check in BidRegs.
        var coppa = 0
        var extension: BidRegsExtension? = null
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder
        compositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        reading = true
        while (reading) {
            val index: Int
            index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    coppa = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }

                1 -> {
                    // The extension read earlier, or null on the first occurrence, is passed as
                    // the previous value.
                    extension =
                        compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            1,
                            BidRegsExtensionSerializer,
                            extension,
                        )
                    seenMask = seenMask or (1 shl 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // With both elements read the mask is 3; for example, coppa alone gives 1, and BidRegs
        // then throws, reporting ext.
        return BidRegs(
            seenMask,
            coppa,
            extension,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BidRegs,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder
        compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.coppa)
        // The nested object is written by BidRegsExtensionSerializer inside this structure.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, BidRegsExtensionSerializer, value.extension)
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
