/*
 * Converts BidDevice to and from any kotlinx.serialization format by hand, giving each of the
 * fourteen fields a fixed index. The descriptor names the elements and childSerializers supplies
 * their serializers in the same order. deserialize loops over whatever indices the format reports,
 * records each one in a bit mask and leaves the presence check to BidDevice's mask constructor,
 * while serialize writes all fourteen in index order. An index must mean the same field in the
 * descriptor, childSerializers, the when branches, the encode calls and that constructor, so
 * adding a field means changing all of them and the 0x3fff mask.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "DuplicatedCode")
@OptIn(InternalSerializationApi::class)
object BidDeviceSerializer : GeneratedSerializer<BidDevice> {
    /**
     * Built once when the object is initialised; passing this lets the descriptor take its element
     * descriptors from childSerializers().
     */
    override val descriptor: SerialDescriptor =
        run {
            val elementsCount = 14
            val serialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.zendavia.sdk.features.ads.bidding.bidders.ortb.request.model.BidDevice",
                    this,
                    elementsCount,
                )
            // The false argument marks the element as not optional, and the order of these calls
            // fixes the indices 0 to 13 used in deserialize and serialize.
            serialDescriptor.addElement("carrier", false)
            serialDescriptor.addElement("connectiontype", false)
            serialDescriptor.addElement("devicetype", false)
            serialDescriptor.addElement("ifa", false)
            serialDescriptor.addElement("language", false)
            serialDescriptor.addElement("make", false)
            serialDescriptor.addElement("mccmnc", false)
            serialDescriptor.addElement("model", false)
            serialDescriptor.addElement("os", false)
            serialDescriptor.addElement("osv", false)
            serialDescriptor.addElement("pxratio", false)
            serialDescriptor.addElement("ua", false)
            serialDescriptor.addElement("w", false)
            serialDescriptor.addElement("h", false)
            serialDescriptor
        }

    /**
     * Position i must hold the serializer for element i: String for carrier, Int for
     * connectiontype and devicetype, Float at 10 for pxratio, and Int at 12 and 13 for w and h.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            IntSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            FloatSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
        )

    override fun deserialize(decoder: Decoder): BidDevice {
        // Bit i is set once element i has been read, so a complete read of fourteen elements gives
        // 0x3fff.
        var seenMask = 0
        var carrier: String? = null
        // The zeros and nulls are only placeholders; if an element never arrives, the mask check
        // in BidDevice throws before any placeholder reaches an object.
        var connectionType = 0
        var deviceType = 0
        var advertisingId: String? = null
        var language: String? = null
        var manufacturer: String? = null
        var mccmnc: String? = null
        var model: String? = null
        var os: String? = null
        var osVersion: String? = null
        var pxRatio = 0.0f
        var userAgent: String? = null
        var width = 0
        var height = 0
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder
        // Opens the structure that the endStructure call after the loop closes; every element read
        // goes through this compositeDecoder.
        compositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        reading = true
        while (reading) {
            val index: Int
            // The format chooses the order, so elements can arrive in any sequence; -1 is
            // CompositeDecoder.DECODE_DONE, reported when no elements remain.
            index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // Any other index outside 0 to 13, including other negative codes, falls to the else
            // branch and throws UnknownFieldException.
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    carrier = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    // A repeated key overwrites the earlier value and sets the same bit again, so
                    // duplicates are not rejected here.
                    seenMask = seenMask or (1 shl 0)
                }

                1 -> {
                    connectionType = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }

                2 -> {
                    deviceType = compositeDecoder.decodeIntElement(serialDescriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }

                3 -> {
                    advertisingId = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                    seenMask = seenMask or (1 shl 3)
                }

                4 -> {
                    language = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                    seenMask = seenMask or (1 shl 4)
                }

                5 -> {
                    manufacturer = compositeDecoder.decodeStringElement(serialDescriptor, 5)
                    seenMask = seenMask or (1 shl 5)
                }

                6 -> {
                    mccmnc = compositeDecoder.decodeStringElement(serialDescriptor, 6)
                    seenMask = seenMask or (1 shl 6)
                }

                7 -> {
                    model = compositeDecoder.decodeStringElement(serialDescriptor, 7)
                    seenMask = seenMask or (1 shl 7)
                }

                8 -> {
                    os = compositeDecoder.decodeStringElement(serialDescriptor, 8)
                    seenMask = seenMask or (1 shl 8)
                }

                9 -> {
                    osVersion = compositeDecoder.decodeStringElement(serialDescriptor, 9)
                    seenMask = seenMask or (1 shl 9)
                }

                10 -> {
                    // Read as a Float, to match FloatSerializer at position 10 in
                    // childSerializers.
                    pxRatio = compositeDecoder.decodeFloatElement(serialDescriptor, 10)
                    seenMask = seenMask or (1 shl 10)
                }

                11 -> {
                    userAgent = compositeDecoder.decodeStringElement(serialDescriptor, 11)
                    seenMask = seenMask or (1 shl 11)
                }

                12 -> {
                    width = compositeDecoder.decodeIntElement(serialDescriptor, 12)
                    seenMask = seenMask or (1 shl 12)
                }

                13 -> {
                    height = compositeDecoder.decodeIntElement(serialDescriptor, 13)
                    seenMask = seenMask or (1 shl 13)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Passes the raw mask and the possibly null values to BidDevice's mask constructor, which
        // does the presence check; make, model, os and osv therefore come from the payload, not
        // from Build.
        return BidDevice(
            seenMask,
            carrier,
            connectionType,
            deviceType,
            advertisingId,
            language,
            manufacturer,
            mccmnc,
            model,
            os,
            osVersion,
            pxRatio,
            userAgent,
            width,
            height,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BidDevice,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder
        // Writes every element in index order 0 to 13, with none skipped whatever its value, then
        // closes the structure.
        compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.carrier)
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.connectionType)
        compositeEncoder.encodeIntElement(serialDescriptor, 2, value.deviceType)
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.advertisingId)
        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.language)
        compositeEncoder.encodeStringElement(serialDescriptor, 5, value.manufacturer)
        compositeEncoder.encodeStringElement(serialDescriptor, 6, value.mccmnc)
        compositeEncoder.encodeStringElement(serialDescriptor, 7, value.model)
        compositeEncoder.encodeStringElement(serialDescriptor, 8, value.os)
        compositeEncoder.encodeStringElement(serialDescriptor, 9, value.osVersion)
        compositeEncoder.encodeFloatElement(serialDescriptor, 10, value.pxRatio)
        compositeEncoder.encodeStringElement(serialDescriptor, 11, value.userAgent)
        compositeEncoder.encodeIntElement(serialDescriptor, 12, value.width)
        compositeEncoder.encodeIntElement(serialDescriptor, 13, value.height)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * BidDevice has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
