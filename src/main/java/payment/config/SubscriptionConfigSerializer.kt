/*
 * Reads and writes SubscriptionConfig under the keys layout_id and sku. The element order, 0 then
 * 1, is shared by the descriptor, childSerializers and the decode branches. Decoding overwrites
 * default-initialized locals with any keys present. Encoding skips a key whose value still equals
 * its default unless the format forces defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the serializer plugin's own internal classes, as its generated code uses them
package payment.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SubscriptionConfigSerializer : GeneratedSerializer<SubscriptionConfig> {
    /**
     * Both elements are optional, so an empty object decodes to SubscriptionConfig(1, "").
     */
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName = "com.zendavia.sdk.features.payment.core.config.SubscriptionConfig", generatedSerializer = this, elementsCount = 2).apply {
        this.addElement(name = "layout_id", isOptional = true)
        this.addElement(name = "sku", isOptional = true)
    }

    /**
     * Int then String, matching layout_id at index 0 and sku at index 1.
     */
    public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(Int.serializer(), String.serializer())

    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SubscriptionConfig {
        // Starting from 1 and "" means the input {"layout_id":3} yields layoutId 3, with sku still
        // "".
        var `local$layout_id`: kotlin.Any = 1
        var `local$sku`: kotlin.Any = ""
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var `local$seen1`: kotlin.Int = 0
        var `local$loop`: Boolean = true
        loop@while (`local$loop`) {
            // A result of -1 ends the loop; an index above 1 throws UnknownFieldException.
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
                else -> throw kotlinx.serialization.UnknownFieldException(index = `local$index`)
            }
        }
        // endStructure runs only after the decoder reports no more elements, closing the structure
        // opened by beginStructure.
        `local$$this$descriptor`.endStructure(descriptor = descriptor)
        return SubscriptionConfig(layoutId = `local$layout_id` as kotlin.Int, sku = `local$sku` as kotlin.String)
    }

    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SubscriptionConfig): kotlin.Unit {
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // With layoutId 1 and sku "p1", only sku is written unless the format encodes defaults.
        // These literals must stay in step with the constructor defaults.
        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 0).or(other = value.layoutId.equals(other = 1).not())) {
            `local$$this$descriptor`.encodeIntElement(descriptor = descriptor, index = 0, value = value.layoutId)
        }

        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 1).or(other = value.sku.equals(other = "").not())) {
            `local$$this$descriptor`.encodeStringElement(descriptor = descriptor, index = 1, value = value.sku)
        }

        `local$$this$descriptor`.endStructure(descriptor = descriptor)
    }

    public override fun typeParametersSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = emptyArray<kotlinx.serialization.KSerializer<*>>()
}
