/*
 * Converts YandexNetwork to and from any kotlinx.serialization format through a descriptor of
 * three optional, nullable string elements. The descriptor's index order is shared by
 * childSerializers, deserialize and serialize, so changing one means changing all of them.
 * Decoding leaves absent fields null, and encoding omits null fields unless the format asks for
 * defaults.
 */
package yandex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object YandexNetworkSerializer : GeneratedSerializer<YandexNetwork> {
    /**
     * All three elements are optional; the third is named ad_unit_id on the wire and maps to the
     * adUnitId property.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zendavia.sdk.features.ads.bidding.bidders.yandex.model.YandexNetwork") {
        element("name", String.serializer().nullable.descriptor, isOptional = true)
        element("adapter", String.serializer().nullable.descriptor, isOptional = true)
        element("ad_unit_id", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Collects elements into locals until the decoder reports -1, then builds the value; an index
     * other than 0, 1 or 2 throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): YandexNetwork {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            var adapter: String? = null
            var adUnitId: String? = null

            var index: Int = 0
            // Starting at 0 guarantees the first decodeElementIndex call; a repeated key
            // overwrites the value read earlier.
            while (index != -1) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> index = -1
                    0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    1 -> adapter = decodeNullableSerializableElement(descriptor, 1, String.serializer(), adapter)
                    2 -> adUnitId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), adUnitId)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            YandexNetwork(name = name, adapter = adapter, adUnitId = adUnitId)
        }
    }

    /**
     * Example: YandexNetwork(name = "x") writes only the name element under a format that doesn't
     * encode defaults.
     */
    override fun serialize(encoder: Encoder, value: YandexNetwork) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.adapter != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.adapter)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.adUnitId != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.adUnitId)
            }
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
