package ads.fullscreen.bidding

import android.app.Activity
import android.content.Context
import app.config2.RemoteConfigHelper
import app.context.AppContextProvider
import app.placement.PlacementProvider
import bidding.config.JsonProvider
import bidding.config.AdConfigProvider
import bidding.config.BiddingConfig
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import logging.AppLogger

/**
 * Base implementation for loading placement configurations from Remote Config or assets
 * and for preloading ads of the placements that allow it.
 */
abstract class AdConfigLoader {

    var delegate: Any? = null
    val source: Any?
    var registry: Any? = null
    val dispatcher: Any?

    constructor(serializer: KSerializer<*>) {
        val context = AppContextProvider.appContext()
        delegate = serializer
        source = context
        dispatcher = Dispatchers.IO
        registry = ConcurrentHashMap<String, Any>()
    }

    /**
     * Coordinator form: delegate is the controller, source the shared loader that
     * ConfigLoadCoroutine reads, and registry the placement list for preloadAll.
     */
    constructor() {
        val controller = BiddingController.getInstance()
        val configLoader = AdConfigProvider.getInstance()
        val placements = PlacementProvider()
        delegate = controller
        source = configLoader
        registry = placements
        dispatcher = Dispatchers.IO
    }

    abstract fun canPreload(placement: String, config: BiddingConfig): Boolean

    /**
     * Load configuration for the given placement ID
     * @param placement The placement ID to load configuration for
     * @return The loaded configuration or null if loading failed
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun loadConfig(placement: String): Any? {
        // The cache is keyed by placement. Null results are never stored, so a missing or broken
        // config is looked up again on every call.
        val cache = registry as ConcurrentHashMap<String, Any>

        // Return a cached configuration if there is one
        val cachedConfig = cache[placement]
        if (cachedConfig != null) {
            return cachedConfig
        }


        // Remote Config takes priority over assets. A blank value, whitespace only included,
        // counts as absent.
        var jsonData = RemoteConfigHelper.getString(placement, "")


        // If not in remote config, check assets
        if (jsonData.isBlank()) {
            AppLogger.log.info("No config found in Remote Config for $placement, trying assets")
            jsonData = loadAssetJson(placement)
        }

        // If still not found, report error and return null
        if (jsonData.isBlank()) {
            AppLogger.log.error("Configuration not found in Remote Config or assets: $placement")
            return null
        }

        // Process json data to config
        val result =
            runCatching { JsonProvider.json.value.decodeFromString(delegate as KSerializer<*>, jsonData) }
        // A decode failure is logged and returns null, the same as a missing config.
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLogger.log.exception(error, "Config failed for $placement")
        }

        //save result
        return result.getOrNull()?.also {
            // Concurrent misses for one placement may both decode. The last put wins.
            cache[placement] = it
        }

    }

    /**
     * Load the configurations of all placements and start bidding for those that can be preloaded
     */
    open suspend fun preloadAll(activity: Activity) {
        // Placements load one at a time, in order. Passing { false } means VariantAdSizeBase
        // winners are bid on but never shown.
        for (placement in (registry as PlacementProvider).placementsFor(activity)) {
            val config = withContext(
                dispatcher as CoroutineDispatcher,
                ConfigLoadCoroutine(this, placement)
            ) as BiddingConfig?
            if (config != null && canPreload(placement, config)) {
                AppLogger.log.info("Loading preloadable ad for placement: $placement")
                (delegate as BiddingController).startBidding(activity, placement, { false })
            }
        }
    }

    /**
     * Default implementation does nothing
     */
    open suspend fun initialize(): Any? {
        return null
    }

    /**
     * Load JSON data from assets folder
     * @param placement Name of the configuration file
     * @return String containing the JSON data
     */
    open suspend fun loadAssetJson(placement: String): String {
        // For example, placement "interstitial" reads assets/interstitial.json.
        val filename = "$placement.json"

        return try {
            withContext(dispatcher as CoroutineDispatcher) {
                (source as Context).assets.open(filename).bufferedReader().use { it.readText() }
            }

        } catch (e: IOException) {
            // A missing file raises IOException and yields "". Other errors also yield "", so
            // callers treat both as no config.
            AppLogger.log.info("No asset file found for $placement at path $filename")
            ""

        } catch (e: Exception) {
            AppLogger.log.exception(e, "Error reading asset file for $placement")
            ""
        }
    }
}
