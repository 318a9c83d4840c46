/*
 * Maps WaterfallLoadingMode to and from a lowercase string, so the config stores it as a plain
 * string value.
 */
package bidding.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WaterfallLoadingModeSerializer : KSerializer<WaterfallLoadingMode> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("WaterfallLoadingMode", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): WaterfallLoadingMode {
    // Matching is exact and case-sensitive: "parallel" gives PARALLEL, but "Parallel" or an empty
    // string throws SerializationException.
    return when (val value = decoder.decodeString()) {
      "sequential" -> WaterfallLoadingMode.SEQUENTIAL
      "parallel" -> WaterfallLoadingMode.PARALLEL
      else -> throw SerializationException("Unknown waterfall loading mode: $value")
    }
  }

  override fun serialize(encoder: Encoder, value: WaterfallLoadingMode) {
    // The when lists SEQUENTIAL and PARALLEL with no else, so a new mode fails to compile here
    // until it is mapped.
    encoder.encodeString(when (value) {
      WaterfallLoadingMode.SEQUENTIAL -> "sequential"
      WaterfallLoadingMode.PARALLEL -> "parallel"
    })
  }
}
