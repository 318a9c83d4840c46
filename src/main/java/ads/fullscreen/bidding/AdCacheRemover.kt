/*
 * Carries out cache-removal commands against a shared AdCache. Every command takes its key as an
 * untyped argument, and a non-String argument throws on the cast before anything is removed.
 */
package ads.fullscreen.bidding

import ad.display.DisplayAd
import command.CacheCommand

class AdCacheRemover(val caches: AdCache, val placement: String) : CacheCommand() {
    override fun removeRetry(data: Any) {
        caches.retries.remove(data as String)
    }

    override fun removeConfig(data: Any) {
        caches.configs.remove(data as String)
    }

    override fun removeEntry(data: Any) {
        caches.entries.remove(data as String)
    }

    override fun destroyLoadedAd(data: Any) {
        val placementId = data as String
        // The stored ad is destroyed before its state is dropped so the instance is released. A
        // missing state or null instance goes straight to removal, while a non-DisplayAd instance
        // throws and leaves the state in place.
        caches.states[placementId]?.instance?.let {
            (it as DisplayAd).adLifecycleEvents?.destroyAd()
        }
        caches.states.remove(placementId)
    }

    override fun destroyPendingAd(data: Any) {
        val placementId = data as String
        caches.states[placementId]?.instance?.let {
            (it as DisplayAd).adLifecycleEvents?.destroyAd()
        }
        caches.states.remove(placementId)
    }
}
