/*
 * Passed by preloadAll to withContext on the IO dispatcher, it loads one placement's configuration
 * through the loader's source.
 */
package ads.fullscreen.bidding

import kotlinx.coroutines.CoroutineScope

class ConfigLoadCoroutine(
    val loader: AdConfigLoader,
    val placement: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (loader.source as AdConfigLoader).loadConfig(placement)
    }
}
