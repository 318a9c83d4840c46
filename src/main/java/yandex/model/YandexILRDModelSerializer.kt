/*
 * Converts YandexILRDModel to and from any kotlinx.serialization format using a hand-written
 * descriptor of nine optional, nullable elements. The descriptor's element order is the index
 * contract shared by childSerializers, deserialize and serialize, so all four must stay in step
 * when a field is added or moved. Decoding starts every field at null and fills only the elements
 * the input contains; encoding skips null fields unless the format asks for defaults. The nested
 * network element is handled by YandexNetwork's own serializer.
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
object YandexILRDModelSerializer : GeneratedSerializer<YandexILRDModel> {
    /**
     * Every element is optional, so input may omit any of them and decoding still succeeds with
     * nulls in their place.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zendavia.sdk.features.ads.bidding.bidders.yandex.model.YandexILRDModel") {
        element("currency", String.serializer().nullable.descriptor, isOptional = true)
        element("revenueUSD", String.serializer().nullable.descriptor, isOptional = true)
        element("revenue", String.serializer().nullable.descriptor, isOptional = true)
        element("precision", String.serializer().nullable.descriptor, isOptional = true)
        element("requestId", String.serializer().nullable.descriptor, isOptional = true)
        element("blockId", String.serializer().nullable.descriptor, isOptional = true)
        element("adType", String.serializer().nullable.descriptor, isOptional = true)
        // The wire name differs from the property: input key ad_unit_id fills adUnitId, while a
        // key spelled adUnitId does not match this element.
        element("ad_unit_id", String.serializer().nullable.descriptor, isOptional = true)
        element("network", YandexNetwork.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Listed in the same index order as the descriptor, eight nullable strings followed by the
     * nullable network serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            YandexNetwork.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and builds the model only once the
     * structure has ended.
     */
    override fun deserialize(decoder: Decoder): YandexILRDModel {
        return decoder.decodeStructure(descriptor) {
            var currency: String? = null
            var revenueUSD: String? = null
            var revenue: String? = null
            var precision: String? = null
            var requestId: String? = null
            var blockId: String? = null
            var adType: String? = null
            var adUnitId: String? = null
            var network: YandexNetwork? = null

            // Starting at 0 rather than -1 lets the loop body run at least once.
            var index: Int = 0
            while (index != -1) {
                // decodeElementIndex returns -1 when no elements remain, which ends the loop; the
                // -1 case only keeps that value so the while test can see it.
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        // break
                        index = -1
                    }
                    // Assigning the decoded value overwrites the local, so if a key appears twice
                    // the later value wins.
                    0 -> currency = decodeNullableSerializableElement(descriptor, 0, String.serializer(), currency)
                    1 -> revenueUSD = decodeNullableSerializableElement(descriptor, 1, String.serializer(), revenueUSD)
                    2 -> revenue = decodeNullableSerializableElement(descriptor, 2, String.serializer(), revenue)
                    3 -> precision = decodeNullableSerializableElement(descriptor, 3, String.serializer(), precision)
                    4 -> requestId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), requestId)
                    5 -> blockId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), blockId)
                    6 -> adType = decodeNullableSerializableElement(descriptor, 6, String.serializer(), adType)
                    7 -> adUnitId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), adUnitId)
                    // Any index outside 0 to 8 falls to the else branch and aborts decoding with
                    // SerializationException.
                    8 -> network = decodeNullableSerializableElement(descriptor, 8, YandexNetwork.serializer(), network)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Fields absent from the input keep their initial null.
            YandexILRDModel(
                currency = currency,
                revenueUSD = revenueUSD,
                revenue = revenue,
                precision = precision,
                requestId = requestId,
                blockId = blockId,
                adType = adType,
                adUnitId = adUnitId,
                network = network
            )
        }
    }

    /**
     * Each element is written only if it is non-null or the format wants defaults encoded.
     * Example: with a format that doesn't encode defaults, a model with only currency = "USD"
     * writes just the currency element.
     */
    override fun serialize(encoder: Encoder, value: YandexILRDModel) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.currency != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.currency)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.revenueUSD != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.revenueUSD)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.revenue != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.revenue)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.precision != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.precision)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.requestId != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.requestId)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.blockId != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.blockId)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.adType != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.adType)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.adUnitId != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.adUnitId)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.network != null) {
                encodeNullableSerializableElement(descriptor, 8, YandexNetwork.serializer(), value.network)
            }
        }
    }

    /**
     * The model has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
