/*
 * Maps BiddingConfig to snake_case keys by hand, with every key optional. Deserialize starts each
 * local from the same default as the data class constructor, overwrites each field whose index the
 * decoder reports, and builds the config once the decoder signals the end. The three bidder lists
 * decode entry by entry through BidderConfigSerializer, so one entry missing a required field
 * fails the whole decode. Serialize mirrors this and omits any field equal to its default unless
 * the format requests defaults, so decoding the output gives an equal object.
 */
package bidding.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object BiddingConfigSerializer : KSerializer<BiddingConfig> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.zendavia.sdk.features.ads.config.BiddingConfig") {
        // The indices 0 to 10, assigned in this order, are the ones both deserialize and serialize
        // switch on. Inserting or reordering elements means renumbering both methods.
        element("bidders", ListSerializer(BidderConfigSerializer).descriptor, isOptional = true)
        element("post_bidding", ListSerializer(BidderConfigSerializer).descriptor, isOptional = true)
        element("waterfalls", ListSerializer(BidderConfigSerializer).descriptor, isOptional = true)
        element<String>("layout", isOptional = true)
        element<String>("ad_size", isOptional = true)
        element<Long>("timeout", isOptional = true)
        element<Long>("refresh_interval", isOptional = true)
        element<Boolean>("preload_on_launch", isOptional = true)
        element<Int>("refresh_after_impressions", isOptional = true)
        element<String>("preload_mode", isOptional = true)
        element("waterfall_loading_mode", WaterfallLoadingModeSerializer.descriptor, isOptional = true)
      }

  override fun deserialize(decoder: Decoder): BiddingConfig =
      decoder.decodeStructure(descriptor) {
        var bidders: List<BidderConfig> = emptyList()
        var postBidding: List<BidderConfig> = emptyList()
        var waterfalls: List<BidderConfig> = emptyList()
        // These literals repeat the BiddingConfig constructor defaults and the comparisons in
        // serialize. Changing one default without the other two makes an absent key decode
        // differently from a default-built object, or makes serialize drop a value that is not the
        // default.
        var layout: String = "zendavia_native_custom_layout_type_3"
        var adSize: String = "small"
        var timeout: Long = 7500L
        var refreshInterval: Long = 30000L
        var preloadOnLaunch: Boolean = false
        var refreshAfterImpressions: Int = 2
        var preloadMode: String = ""
        var waterfallLoadingMode: WaterfallLoadingMode = WaterfallLoadingMode.SEQUENTIAL

        while (true) {
          // If an index comes back twice, the later value overwrites the earlier one. Any index
          // outside 0–10 throws SerializationException.
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            // The list decodes as an array whose entries each go through
            // BidderConfigSerializer.deserialize, which throws MissingFieldException for an entry
            // lacking name, ad_unit or ad_type.
            0 -> bidders = decodeSerializableElement(descriptor, 0, ListSerializer(BidderConfigSerializer))
            1 -> postBidding = decodeSerializableElement(descriptor, 1, ListSerializer(BidderConfigSerializer))
            2 -> waterfalls = decodeSerializableElement(descriptor, 2, ListSerializer(BidderConfigSerializer))
            3 -> layout = decodeStringElement(descriptor, 3)
            4 -> adSize = decodeStringElement(descriptor, 4)
            5 -> timeout = decodeLongElement(descriptor, 5)
            6 -> refreshInterval = decodeLongElement(descriptor, 6)
            7 -> preloadOnLaunch = decodeBooleanElement(descriptor, 7)
            8 -> refreshAfterImpressions = decodeIntElement(descriptor, 8)
            9 -> preloadMode = decodeStringElement(descriptor, 9)
            // An unrecognised string throws from WaterfallLoadingModeSerializer instead of falling
            // back to SEQUENTIAL.
            10 -> waterfallLoadingMode = decodeSerializableElement(descriptor, 10, WaterfallLoadingModeSerializer)
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
        // Both waterfalls and postBidding are kept exactly as decoded.
        // BiddingConfig.getActiveWaterfalls falls back to postBidding only when waterfalls is
        // empty.
        BiddingConfig(
            bidders = bidders,
            postBidding = postBidding,
            waterfalls = waterfalls,
            layout = layout,
            adSize = adSize,
            timeout = timeout,
            refreshInterval = refreshInterval,
            preloadOnLaunch = preloadOnLaunch,
            refreshAfterImpressions = refreshAfterImpressions,
            preloadMode = preloadMode,
            waterfallLoadingMode = waterfallLoadingMode
        )
      }

  override fun serialize(encoder: Encoder, value: BiddingConfig) {
    encoder.encodeStructure(descriptor) {
      // The comparison with emptyList() is structural, so any empty list counts as the default.
      // For example, bidders = [] with defaults off writes no bidders key.
      if (shouldEncodeElementDefault(descriptor, 0) || value.bidders != emptyList<BidderConfig>()) {
        encodeSerializableElement(descriptor, 0, ListSerializer(BidderConfigSerializer), value.bidders)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.postBidding != emptyList<BidderConfig>()) {
        encodeSerializableElement(descriptor, 1, ListSerializer(BidderConfigSerializer), value.postBidding)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.waterfalls != emptyList<BidderConfig>()) {
        encodeSerializableElement(descriptor, 2, ListSerializer(BidderConfigSerializer), value.waterfalls)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.layout != "zendavia_native_custom_layout_type_3") {
          encodeStringElement(descriptor, 3, value.layout)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.adSize != "small") {
          encodeStringElement(descriptor, 4, value.adSize)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.timeout != 7500L) {
          encodeLongElement(descriptor, 5, value.timeout)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.refreshInterval != 30000L) {
          encodeLongElement(descriptor, 6, value.refreshInterval)
      }
      // The default is false, so the flag is written only when it is true or when defaults are
      // requested.
      if (shouldEncodeElementDefault(descriptor, 7) || value.preloadOnLaunch) {
        encodeBooleanElement(descriptor, 7, value.preloadOnLaunch)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.refreshAfterImpressions != 2) {
        encodeIntElement(descriptor, 8, value.refreshAfterImpressions)
      }
      if (shouldEncodeElementDefault(descriptor, 9) || value.preloadMode != "") {
        encodeStringElement(descriptor, 9, value.preloadMode)
      }
      // With defaults off, PARALLEL is written as "parallel" and SEQUENTIAL is left out.
      if (shouldEncodeElementDefault(descriptor, 10) || value.waterfallLoadingMode != WaterfallLoadingMode.SEQUENTIAL) {
        encodeSerializableElement(descriptor, 10, WaterfallLoadingModeSerializer, value.waterfallLoadingMode)
      }
    }
  }
}
