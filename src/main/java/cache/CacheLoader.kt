package cache

import ads.fullscreen.bidding.AdCache
import ads.fullscreen.bidding.AdCacheRemover
import command.CacheCommand

/** The cache commands of a loader over its own [cache]; removals as [AdCacheRemover] does them. */
class CacheLoader(cache: AdCache) : CacheCommand(cache) {
    private val remover = AdCacheRemover(cache, "")

    override fun removeRetry(data: Any) = remover.removeRetry(data)

    override fun removeConfig(data: Any) = remover.removeConfig(data)

    override fun removeEntry(data: Any) = remover.removeEntry(data)

    override fun destroyLoadedAd(data: Any) = remover.destroyLoadedAd(data)

    override fun destroyPendingAd(data: Any) = remover.destroyPendingAd(data)
}
