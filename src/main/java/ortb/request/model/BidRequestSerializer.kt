/*
 * Encodes and decodes BidRequest, the top-level object, as seven required elements: a String id, a
 * list of impressions, and the app, device, user, source and regs objects, each nested object
 * handled by its own serializer. The list serializer is not created here; childSerializers,
 * deserialize and serialize all read it from position 1 of BidRequest.serializers. Unlike the
 * other serializers, deserialize checks the presence mask itself after the loop and then calls the
 * seven-argument BidRequest constructor. The object is internal, so only its own module can
 * reference it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ortb.request.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DuplicatedCode")
@OptIn(InternalSerializationApi::class)
internal object BidRequestSerializer : GeneratedSerializer<BidRequest> {
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 7
            val serialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.zendavia.sdk.features.ads.bidding.bidders.ortb.request.model.BidRequest",
                    this,
                    elementsCount,
                )
            // This order fixes the positions used by childSerializers, the when branches and
            // serialize, and it must agree with BidRequest.serializers, whose element 1 is read as
            // the serializer for the impression list.
            serialDescriptor.addElement("id", false)
            serialDescriptor.addElement("imp", false)
            serialDescriptor.addElement("app", false)
            serialDescriptor.addElement("device", false)
            serialDescriptor.addElement("user", false)
            serialDescriptor.addElement("source", false)
            serialDescriptor.addElement("regs", false)
            serialDescriptor
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializer of the impression list (element 1) is created lazily and kept by BidRequest.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = BidRequest.serializers
        // Positions 2 to 6 name the nested object serializers directly, while position 1 forces
        // the lazy value, which creates it on first use.
        return arrayOf(
            StringSerializer,
            lazySerializers[1].value,
            BidAppSerializer,
            BidDeviceSerializer,
            BidUserSerializer,
            BidSourceSerializer,
            BidRegsSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BidRequest {
        // Read once before the loop, so every impression element goes through the same lazy
        // holder.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = BidRequest.serializers
        var seenMask = 0
        var id: String? = null
        // The nulls are placeholders; a missing element is caught by the mask check after the
        // loop, before any !! runs.
        var impressions: List<BidImpression>? = null
        var app: BidApp? = null
        var device: BidDevice? = null
        var user: BidUser? = null
        var source: BidSource? = null
        var regs: BidRegs? = null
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
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }

                1 -> {
                    // The lazy value is typed as KSerializer<*>, so it is cast to a deserializer
                    // of List<BidImpression>, and the list read earlier, if any, is passed as the
                    // previous value.
                    impressions =
                        compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            1,
                            lazySerializers[1].value as DeserializationStrategy<List<BidImpression>>,
                            impressions,
                        )
                    seenMask = seenMask or (1 shl 1)
                }

                2 -> {
                    app = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, BidAppSerializer, app)
                    seenMask = seenMask or (1 shl 2)
                }

                3 -> {
                    // Runs BidDeviceSerializer.deserialize, whose own presence check through
                    // BidDevice can throw for a missing device field before this element's bit is
                    // set.
                    device = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, BidDeviceSerializer, device)
                    seenMask = seenMask or (1 shl 3)
                }

                4 -> {
                    user = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, BidUserSerializer, user)
                    seenMask = seenMask or (1 shl 4)
                }

                5 -> {
                    source = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, BidSourceSerializer, source)
                    seenMask = seenMask or (1 shl 5)
                }

                6 -> {
                    regs = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, BidRegsSerializer, regs)
                    seenMask = seenMask or (1 shl 6)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check, so a missing element is reported only
        // after the whole object has been read.
        compositeDecoder.endStructure(serialDescriptor)
        // Presence is judged from the seen mask, with bits 0 to 6 all set giving 0x7f.
        if (seenMask != 0x7f) throwMissingFieldException(seenMask, 0x7f, serialDescriptor)
        // Once the mask is 0x7f, every local holds a decoded value, so none of these !! can fail;
        // a request without "regs" gives 0x3f and stops at the throw above.
        return BidRequest(
            id!!,
            impressions!!,
            app!!,
            device!!,
            user!!,
            source!!,
            regs!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BidRequest,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder
        compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Writes all seven elements in index order, none skipped, inside one structure.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        // Uses the same lazily created list serializer as decoding, cast to a serializer of
        // List<BidImpression>.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, BidRequest.serializers[1].value as SerializationStrategy<List<BidImpression>>, value.impressions)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, BidAppSerializer, value.app)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, BidDeviceSerializer, value.device)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, BidUserSerializer, value.user)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 5, BidSourceSerializer, value.source)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 6, BidRegsSerializer, value.regs)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * BidRequest takes no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
