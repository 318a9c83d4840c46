/*
 * Converts LocalDateTime values to and from a single long so kotlinx.serialization formats can
 * store them. serialize reads the local time as if it were UTC and writes its epoch milliseconds.
 * deserialize rebuilds the time from that long with the same UTC offset, so a round trip returns
 * the same value down to the millisecond.
 */
package com.zendavia.jedy_core_sdk.data.models

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Stores a LocalDateTime as epoch milliseconds in UTC.
@Keep
internal object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * Declared as a primitive LONG, so formats encode a bare number rather than a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // toEpochMilli drops anything below a millisecond, so 12:00:00.000999 is stored as
        // 12:00:00.000.
        val epochMilli = value.toInstant(ZoneOffset.UTC).toEpochMilli()
        encoder.encodeLong(epochMilli)
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val epochMilli = decoder.decodeLong()
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), ZoneOffset.UTC)
    }
}
