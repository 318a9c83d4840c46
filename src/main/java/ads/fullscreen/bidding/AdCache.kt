package ads.fullscreen.bidding

import java.util.concurrent.ConcurrentHashMap

/**
 * A loader's loaded ads: display ads (banner, native) by placement in [states], fullscreen ads by
 * kind and placement. An ad leaves the cache when it is shown.
 */
class AdCache {
    val states = ConcurrentHashMap<String, AdState>()
    val fullscreen = ConcurrentHashMap<String, AdState>()
    val retries = ConcurrentHashMap<String, Any>()
    val configs = ConcurrentHashMap<String, Any>()
    /** Ad unit id to placement, and the kinds being loaded by placement. */
    val entries = ConcurrentHashMap<String, Any>()
    val loading = ConcurrentHashMap<String, String>()
    /** The request each placement was last loaded with. */
    val requests = ConcurrentHashMap<String, Any>()

    fun interstitial(placement: String): AdState = fullscreen["interstitial:$placement"] ?: AdState()

    fun appOpen(placement: String): AdState = fullscreen["app_open:$placement"] ?: AdState()

    fun rewarded(placement: String): AdState = fullscreen["rewarded:$placement"] ?: AdState()

    fun put(kind: String, placement: String, ad: Any, price: Double) {
        fullscreen["$kind:$placement"] = AdState(ad, System.currentTimeMillis(), price)
        loading.remove(placement)
    }

    fun store(placement: String, ad: Any, price: Double) {
        states[placement] = AdState(ad, System.currentTimeMillis(), price)
        loading.remove(placement)
    }

    fun markLoading(kind: String, placement: String) {
        loading[placement] = kind
    }

    fun markShown(kind: String, placement: String) {
        fullscreen.remove("$kind:$placement")
    }
}
