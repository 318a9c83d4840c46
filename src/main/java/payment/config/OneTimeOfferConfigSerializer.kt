/*
 * Converts OneTimeOfferConfig to and from any kotlinx.serialization format under the keys
 * layout_id, sku and full_price_sku. The descriptor fixes the element order 0, 1, 2, and
 * childSerializers, deserialize and serialize all rely on that same order. Decoding starts from
 * the constructor defaults and overwrites whichever keys appear. Encoding writes a key only when
 * its value differs from the default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the serializer plugin's own internal classes, as its generated code uses them
package payment.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object OneTimeOfferConfigSerializer : kotlinx.serialization.internal.GeneratedSerializer<OneTimeOfferConfig> {
    /**
     * All three elements are marked optional, so a format accepts input that leaves out any of
     * them instead of reporting a missing field.
     */
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName = "com.zendavia.sdk.features.payment.core.config.OneTimeOfferConfig", generatedSerializer = this, elementsCount = 3).apply {
        this.addElement(name = "layout_id", isOptional = true)
        this.addElement(name = "sku", isOptional = true)
        this.addElement(name = "full_price_sku", isOptional = true)
    }

    /**
     * Serializers listed by element index: Int for layout_id, then String for each of the two
     * SKUs.
     */
    public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(Int.serializer(), String.serializer(), String.serializer())

    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OneTimeOfferConfig {
        // Locals start at the constructor defaults, so absent keys keep them; for {"sku":"a"} the
        // result is layoutId 1, sku "a", fullPriceSku "".
        var `local$layout_id`: kotlin.Any = 1
        var `local$sku`: kotlin.Any = ""
        var `local$full_price_sku`: kotlin.Any = ""
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var `local$seen1`: kotlin.Int = 0
        var `local$loop`: Boolean = true
        loop@while (`local$loop`) {
            // The decoder returns -1 once the structure has no more elements; any index outside -1
            // to 2 throws UnknownFieldException.
            val `local$index`: Int = `local$$this$descriptor`.decodeElementIndex(descriptor = descriptor)
            when (`local$index`) {
                -1 -> `local$loop` = false
                0 -> {
                    `local$layout_id` = `local$$this$descriptor`.decodeIntElement(descriptor = descriptor, index = 0)
                    `local$seen1` = `local$seen1`.or(other = 1)
                }
                1 -> {
                    `local$sku` = `local$$this$descriptor`.decodeStringElement(descriptor = descriptor, index = 1)
                    `local$seen1` = `local$seen1`.or(other = 2)
                }
                2 -> {
                    `local$full_price_sku` = `local$$this$descriptor`.decodeStringElement(descriptor = descriptor, index = 2)
                    `local$seen1` = `local$seen1`.or(other = 4)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index = `local$index`)
            }
        }
        `local$$this$descriptor`.endStructure(descriptor = descriptor)
        // Each cast succeeds because every local holds either its default or the result of the
        // matching typed decode call.
        return OneTimeOfferConfig(layoutId = `local$layout_id` as kotlin.Int, sku = `local$sku` as kotlin.String, fullPriceSku = `local$full_price_sku` as kotlin.String)
    }

    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OneTimeOfferConfig): kotlin.Unit {
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // The defaults compared here must match the constructor's; with layoutId 1, sku "x" and
        // fullPriceSku "", only sku is written unless the format encodes defaults.
        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 0).or(other = value.layoutId.equals(other = 1).not())) {
            `local$$this$descriptor`.encodeIntElement(descriptor = descriptor, index = 0, value = value.layoutId)
        }

        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 1).or(other = value.sku.equals(other = "").not())) {
            `local$$this$descriptor`.encodeStringElement(descriptor = descriptor, index = 1, value = value.sku)
        }

        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 2).or(other = value.fullPriceSku.equals(other = "").not())) {
            `local$$this$descriptor`.encodeStringElement(descriptor = descriptor, index = 2, value = value.fullPriceSku)
        }

        `local$$this$descriptor`.endStructure(descriptor = descriptor)
    }

    /**
     * The class has no type parameters, so no serializers are passed for them.
     */
    public override fun typeParametersSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = emptyArray<kotlinx.serialization.KSerializer<*>>()
}
