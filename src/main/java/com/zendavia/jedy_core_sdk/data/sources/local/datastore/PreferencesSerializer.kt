/*
 * Lets a DataStore persist Preferences as Protocol Buffers bytes through kotlinx.serialization.
 * DataStore passes the stored file's contents to readFrom and each new value to writeTo, and uses
 * defaultValue when no file exists yet.
 */
package com.zendavia.jedy_core_sdk.data.sources.local.datastore

import androidx.annotation.Keep
import androidx.datastore.core.Serializer
import com.zendavia.jedy_core_sdk.data.models.Preferences
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf
import java.io.InputStream
import java.io.OutputStream

@Keep
@OptIn(ExperimentalSerializationApi::class)
internal object PreferencesSerializer : Serializer<Preferences> {

    override suspend fun readFrom(input: InputStream): Preferences {
        // The whole stream is read into memory before decoding begins.
        return ProtoBuf.decodeFromByteArray(input.readBytes())
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        output.write(ProtoBuf.encodeToByteArray(t))
    }

    override val defaultValue: Preferences
        get() = Preferences()
}
