/*
 * Reads the whole asset named fileName as UTF-8 text through the AdConfigLoader's context; use
 * closes the stream and reader even on failure.
 */
package app.config2

import ads.fullscreen.bidding.AdConfigLoader
import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

class AssetReader(private val holder: AdConfigLoader, private val fileName: String) {

    suspend fun read(): String {
        return (holder.context as Context).assets.open(fileName).use {
            BufferedReader(InputStreamReader(it, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { s ->
                s.readText()
            }
        }
    }
}
