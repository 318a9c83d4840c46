package bidding.config

import kotlinx.serialization.json.Json

/** The Json the placement configs are decoded with: keys the app does not read are skipped. */
object JsonProvider {
    val json: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }
}
