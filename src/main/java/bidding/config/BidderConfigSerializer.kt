/*
 * Reads and writes BidderConfig by hand under snake_case keys. Deserialize walks the decoder's
 * element indices and tracks the three required fields in a bit mask, rejecting input that lacks
 * any of them. Serialize always writes the required fields, and writes the two optional ones only
 * when they differ from their defaults or the format asks for defaults.
 */
package bidding.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object BidderConfigSerializer : KSerializer<BidderConfig> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.zendavia.sdk.features.ads.config.BidderConfig") {
        element<String>("name")
        element<String>("ad_unit")
        element<String>("ad_type")
        element<String>("ad_size", isOptional = true)
        element<Double>("price_floor_factor", isOptional = true)
      }

  override fun deserialize(decoder: Decoder): BidderConfig =
      decoder.decodeStructure(descriptor) {
        // Bit mask of the required fields seen: bit 0 is name, bit 1 is ad_unit and bit 2 is
        // ad_type. For example, input with only name and ad_type gives 1 or 4 = 5.
        var seen = 0
        var name: String = ""
        var adUnit: String = ""
        var adType: String = ""
        var adSize: String = ""
        // These starting values match BidderConfig's constructor defaults, so an absent optional
        // key decodes the same as a default-built object.
        var priceFloorFactor: Double = 1.2

        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            0 -> {
              name = decodeStringElement(descriptor, 0)
              seen = seen or 1
            }
            1 -> {
              adUnit = decodeStringElement(descriptor, 1)
              seen = seen or 2
            }
            2 -> {
              adType = decodeStringElement(descriptor, 2)
              seen = seen or 4
            }
            3 -> adSize = decodeStringElement(descriptor, 3)
            4 -> priceFloorFactor = decodeDoubleElement(descriptor, 4)
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
        // name, ad_unit and ad_type are required
        if ((seen and 7) != 7) {
          // With seen = 5, only index 1 has its bit clear, so missing is [ad_unit].
          val missing = (0 until 3).filter { (seen and (1 shl it)) == 0 }.map { descriptor.getElementName(it) }
          throw MissingFieldException(missing, descriptor.serialName)
        }
        BidderConfig(
            name = name,
            adUnit = adUnit,
            adType = adType,
            adSize = adSize,
            priceFloorFactor = priceFloorFactor)
      }

  override fun serialize(encoder: Encoder, value: BidderConfig) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.name)
      encodeStringElement(descriptor, 1, value.adUnit)
      encodeStringElement(descriptor, 2, value.adType)
      // The key is skipped when it holds the default and the format does not ask for defaults, so
      // decoding the output restores the same value.
      if (shouldEncodeElementDefault(descriptor, 3) || value.adSize != "") {
        encodeStringElement(descriptor, 3, value.adSize)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.priceFloorFactor != 1.2) {
        encodeDoubleElement(descriptor, 4, value.priceFloorFactor)
      }
    }
  }
}
