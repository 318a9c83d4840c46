/*
 * Maps a BillingClient to and from one of two strings, revenue_cat and google_play, encoded as a
 * plain string. Decoding hands back shared provider instances rather than creating a new object
 * each time.
 */
package payment.config

import app.payment.BillingClient
import app.paywall2.RevenueCatBillingService
import app.suspend.GooglePlayPaymentProvider
import logging.AppLogger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentProviderSerializer : KSerializer<BillingClient> {
    public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PaymentProvider", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, value: BillingClient): Unit {
        val str: String = if (value is RevenueCatBillingService) {
            "revenue_cat"
        } else {
            // Any BillingClient that is neither RevenueCatBillingService nor
            // GooglePlayPaymentProvider cannot be encoded and throws.
            if (value !is GooglePlayPaymentProvider) throw SerializationException(message = "Unknown PaymentProvider type")
            "google_play"
        }

        encoder.encodeString(value = str)
    }

    public override fun deserialize(decoder: Decoder): BillingClient {
        // Matching is exact and case-sensitive, so "Revenue_Cat" throws SerializationException.
        val string: kotlin.String = decoder.decodeString()
        when (string) {
            "revenue_cat" -> return RevenueCatBillingService.getInstance()
            "google_play" -> {
                // Creation is serialized on GooglePlayPaymentProvider.lock, and the instance is
                // checked again inside the lock. Two threads decoding google_play here at the same
                // time therefore create one provider, not two.
                val lock: Any = GooglePlayPaymentProvider.lock
                // Double-checked creation of the shared Google Play provider
                return GooglePlayPaymentProvider.instance ?: synchronized(lock) {
                    AppLogger.log("\ud83d\udce3 Creating new GooglePlayPaymentProvider instance")
                    GooglePlayPaymentProvider.instance ?: run {
                        val payment_Base_GooglePlayPaymentProvider: GooglePlayPaymentProvider = GooglePlayPaymentProvider()
                        // Storing the new provider lets later decodes return it from the first
                        // check without taking the lock.
                        GooglePlayPaymentProvider.instance = payment_Base_GooglePlayPaymentProvider
                        payment_Base_GooglePlayPaymentProvider
                    }
                }

            }
            else -> throw SerializationException(message = "Unknown payment provider: $string")
        }
    }
}
