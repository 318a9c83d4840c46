/*
 * Reads and writes a BidUser as a structure with one required element, ext, whose content is a
 * BidUserExtension. That content is handled by BidUserExtensionSerializer. deserialize loops until
 * the decoder reports -1, decodes ext through that serializer, then throws a missing-field
 * exception if ext never appeared. serialize writes the extension at index 0, so consent is
 * written inside ext.
 */
package ortb.request.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BidUserSerializer : GeneratedSerializer<BidUser> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.sdk.features.ads.bidding.bidders.ortb.request.model.BidUser") {
                    // The nested descriptor comes from BidUserExtensionSerializer, so that object
                    // is initialized before this descriptor is built.
                    element("ext", BidUserExtensionSerializer.descriptor)
                }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BidUserExtensionSerializer)

    override fun deserialize(decoder: Decoder): BidUser {
        val serialDesc = descriptor
        var bitMask0 = 0
        val composite = decoder.beginStructure(serialDesc)
        var ext: BidUserExtension? = null
        var inputDone = false
        while (!inputDone) {
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> inputDone = true
                0 -> {
                    // The extension read so far is passed as the previous value, so a repeated ext
                    // key is handed the earlier result.
                    ext = composite.decodeSerializableElement(serialDesc, 0, BidUserExtensionSerializer, ext)
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(serialDesc)
        // Every element is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, serialDesc)
        return BidUser(
            extension = ext!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BidUser) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeSerializableElement(serialDesc, 0, BidUserExtensionSerializer, value.extension)
        composite.endStructure(serialDesc)
    }

    /**
     * Empty, as BidUser takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
