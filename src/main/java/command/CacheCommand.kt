/*
 * Subclasses override the removal hooks, which do nothing by default. The cache methods write to
 * the AdCache passed at construction, under a format name. The cache is optional in the
 * constructor, but every write uses a non-null assertion, so a command built without one throws on
 * any write.
 */
package command

import ads.fullscreen.bidding.AdCache

/**
 * Writes and removes the entries of one loader's [AdCache]; the removals are the subclass's.
 */
abstract class CacheCommand(private val cache: AdCache? = null) {
    open fun removeRetry(data: Any) {}

    open fun removeConfig(data: Any) {}

    open fun removeEntry(data: Any) {}

    open fun destroyLoadedAd(data: Any) {}

    open fun destroyPendingAd(data: Any) {}

    fun cacheInterstitial(placement: String, ad: Any, price: Double) = cache!!.put("interstitial", placement, ad, price)

    fun cacheAppOpen(placement: String, ad: Any, price: Double) = cache!!.put("app_open", placement, ad, price)

    fun cacheRewarded(placement: String, ad: Any, price: Double) = cache!!.put("rewarded", placement, ad, price)

    /**
     * Display ads go through store, with no format name, unlike the other three formats.
     */
    fun cacheDisplay(placement: String, ad: Any, price: Double) = cache!!.store(placement, ad, price)

    fun putPlacement(adUnitId: String, placement: String) {
        // Maps the ad unit id to its placement in the cache's entries.
        cache!!.entries[adUnitId] = placement
    }
}
