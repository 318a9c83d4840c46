/*
 * Converts PaymentConfig to and from a kotlinx.serialization format by handing each of its three
 * elements to a nested serializer: PaymentProviderSerializer for payment_provider,
 * SubscriptionConfigSerializer for subscription and OneTimeOfferConfigSerializer for
 * one_time_offer. Deserialize collects decoded values in untyped locals, along with a bitmask of
 * which keys were seen. It then builds the object, filling unseen elements with the constructor
 * defaults. Serialize leaves out any element equal to its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the serializer plugin's own internal classes, as its generated code uses them
package payment.config

import app.payment.BillingClient
import app.paywall2.RevenueCatBillingService
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PaymentConfigSerializer : GeneratedSerializer<PaymentConfig> {
    /**
     * Element indices 0, 1 and 2 here are the same indices that the when branches and bitmask bits
     * below use.
     */
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName = "com.zendavia.sdk.features.payment.core.config.PaymentConfig", generatedSerializer = this, elementsCount = 3).apply {
        this.addElement(name = "payment_provider", isOptional = true)
        this.addElement(name = "subscription", isOptional = true)
        this.addElement(name = "one_time_offer", isOptional = true)
    }

    /**
     * The order must match the descriptor's element indices.
     */
    public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(PaymentProviderSerializer, SubscriptionConfigSerializer, OneTimeOfferConfigSerializer)

    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PaymentConfig {
        // Locals start null; defaults are built only in the return, for elements whose seen1 bit
        // stays clear.
        var `local$payment_provider`: kotlin.Any? = null
        var `local$subscription`: kotlin.Any? = null
        var `local$one_time_offer`: kotlin.Any? = null
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit 1 marks payment_provider, bit 2 subscription and bit 4 one_time_offer. Input with
        // only subscription gives 2, so the provider comes from
        // RevenueCatBillingService.getInstance() and the offer from OneTimeOfferConfig().
        var `local$seen1`: kotlin.Int = 0
        var `local$loop`: Boolean = true
        loop@while (`local$loop`) {
            val `local$index`: Int = `local$$this$descriptor`.decodeElementIndex(descriptor = descriptor)
            when (`local$index`) {
                -1 -> `local$loop` = false
                0 -> {
                    // Any value already decoded for this key is handed in as previousValue; a
                    // string other than revenue_cat or google_play throws from
                    // PaymentProviderSerializer.
                    `local$payment_provider` = `local$$this$descriptor`.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = PaymentProviderSerializer, previousValue = `local$payment_provider`)
                    `local$seen1` = `local$seen1`.or(other = 1)
                }
                1 -> {
                    `local$subscription` = `local$$this$descriptor`.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = SubscriptionConfigSerializer, previousValue = `local$subscription`)
                    `local$seen1` = `local$seen1`.or(other = 2)
                }
                2 -> {
                    `local$one_time_offer` = `local$$this$descriptor`.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = OneTimeOfferConfigSerializer, previousValue = `local$one_time_offer`)
                    `local$seen1` = `local$seen1`.or(other = 4)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index = `local$index`)
            }
        }
        `local$$this$descriptor`.endStructure(descriptor = descriptor)
        // Elements missing from the input fall back to their defaults
        return PaymentConfig(
            paymentProvider = if ((`local$seen1` and 1) == 0) RevenueCatBillingService.getInstance() else `local$payment_provider` as BillingClient,
            subscription = if ((`local$seen1` and 2) == 0) SubscriptionConfig() else `local$subscription` as SubscriptionConfig,
            oneTimeOffer = if ((`local$seen1` and 4) == 0) OneTimeOfferConfig() else `local$one_time_offer` as OneTimeOfferConfig
        )
    }

    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PaymentConfig): kotlin.Unit {
        val `local$$this$descriptor`: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // A provider equal to RevenueCatBillingService.getInstance() is omitted unless defaults
        // are forced. Others go through PaymentProviderSerializer, which throws for types other
        // than the two it knows.
        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 0).or(other = value.paymentProvider.equals(other = RevenueCatBillingService.getInstance()).not())) {
            `local$$this$descriptor`.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = PaymentProviderSerializer, value = value.paymentProvider)
        }

        // Uses data class equality against a fresh SubscriptionConfig(): layoutId 1 with sku ""
        // compares equal, so the element is skipped.
        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 1).or(other = value.subscription.equals(other = SubscriptionConfig()).not())) {
            `local$$this$descriptor`.encodeSerializableElement(descriptor = descriptor, index = 1, serializer = SubscriptionConfigSerializer, value = value.subscription)
        }

        if (`local$$this$descriptor`.shouldEncodeElementDefault(descriptor = descriptor, index = 2).or(other = value.oneTimeOffer.equals(other = OneTimeOfferConfig()).not())) {
            `local$$this$descriptor`.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = OneTimeOfferConfigSerializer, value = value.oneTimeOffer)
        }

        `local$$this$descriptor`.endStructure(descriptor = descriptor)
    }

    /**
     * PaymentConfig has no type parameters, so this array is empty.
     */
    public override fun typeParametersSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = emptyArray<kotlinx.serialization.KSerializer<*>>()
}
