/*
 * Forms the shared base for ad-network loaders, each holding its own AdCache. The bidder-facing
 * load methods record the requested size in that cache, then hand off to the abstract adapter
 * loads. showLoaded later reads the same cache to decide whether an ad can be shown.
 * Initialization registers the loader's network factory in the shared AdRegistry and is gated by
 * the two atomic flags.
 */
package ads.fullscreen.bidding

import ad.display.AdCallbackRegistry
import android.app.Activity
import android.content.Context
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo
import ads3.VariantAdSizeBase
import cache.CacheLoader
import app.bidding.AdCallback
import command.CacheCommand
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAdLoader : AdLoader {
    val state = AdCache()
    val registry = AdRegistry.getInstance()
    val configStore = AdCallbackRegistry.DEFAULT_LISTENER.getInstance()
    /**
     * The command loader is built over this loader's own state.
     */
    val loader: CacheCommand = CacheLoader(state)
    val initialized = AtomicBoolean(false)
    val loading = AtomicBoolean(false)

    override fun initialize2(context: Context) {
        // Registers this loader's ad network only once
        if (initialized.get() || loading.get()) return
        loading.set(true)
        val network = this.network
        // The factory result is stored under the network as key, so it replaces any earlier entry
        // for the same network.
        registry.networks[network] = network.factory()
    }

    abstract fun loadBanner(
        activity: Activity, size: VariantAdSizeOne, placement: String,
        callback: AdCallback
    )

    abstract fun loadRewarded(
        activity: Activity, sizes: AdSizeRegistry,
        placement: String, banner: Pair<*, *>, callback: AdCallback
    )

    abstract fun loadInterstitial(
        activity: Activity, size: VariantAdSizeTwo, placement: String,
        callback: AdCallback
    )
    abstract fun loadAppOpen(
        activity: Activity, size: VariantAdSizeThree,
        placement: String, callback: AdCallback
    )
    abstract fun loadWithSize(
        size: CustomAdSize, placement: String, limit: Int, callback: AdCallback
    )

    /** The in-progress flag under the bidders' name. */
    val initializationStarted: AtomicBoolean get() = loading

    /**
     * Passes the Activity on as the Context.
     */
    fun initialize(activity: Activity) = initialize2(activity)

    // The bidders' loads by request kind, onto the adapters' shifted names.
    // Each remembers the request in state.requests, so that a loaded ad can be shown later.
    fun loadNativeBid(adUnit: CustomAdSize, placement: String, layout: Int, callback: AdCallback) {
        // The request is recorded before the load starts and overwrites any earlier request for
        // the same placement.
        state.requests[placement] = adUnit
        loadWithSize(adUnit, placement, layout, callback)
    }

    /**
     * A banner bid goes to loadRewarded, with the sizes pair passed as its banner argument.
     */
    fun loadBannerBid(activity: Activity, adUnit: AdSizeRegistry, placement: String, sizes: Pair<*, *>, callback: AdCallback) {
        state.requests[placement] = adUnit
        loadRewarded(activity, adUnit, placement, sizes, callback)
    }

    fun loadInterstitialBid(activity: Activity, adUnit: VariantAdSizeTwo, placement: String, callback: AdCallback) {
        state.requests[placement] = adUnit
        loadInterstitial(activity, adUnit, placement, callback)
    }

    /**
     * A rewarded bid goes to loadAppOpen, and an app-open bid goes to loadBanner.
     */
    fun loadRewardedBid(activity: Activity, adUnit: VariantAdSizeThree, placement: String, callback: AdCallback) {
        state.requests[placement] = adUnit
        loadAppOpen(activity, adUnit, placement, callback)
    }

    fun loadAppOpenBid(activity: Activity, adUnit: VariantAdSizeOne, placement: String, callback: AdCallback) {
        state.requests[placement] = adUnit
        loadBanner(activity, adUnit, placement, callback)
    }

    /** Shows the fullscreen ad loaded for [placement] with [adUnit]; false when none is loaded. */
    fun showLoaded(activity: Activity, adUnit: VariantAdSizeBase, placement: String): Boolean {
        // Each size type is checked against its own cache slot. For example, a VariantAdSizeTwo
        // for placement "x" returns false when state.interstitial("x").instance is null; otherwise
        // showInterstitial runs and the result is true. VariantAdSizeOne uses the appOpen slot,
        // and any other subtype returns false.
        when (adUnit) {
            is VariantAdSizeOne -> if (state.appOpen(placement).instance == null) return false else showAppOpen(activity, adUnit, placement)
            is VariantAdSizeTwo -> if (state.interstitial(placement).instance == null) return false else showInterstitial(activity, adUnit, placement)
            is VariantAdSizeThree -> if (state.rewarded(placement).instance == null) return false else showRewarded(activity, adUnit, placement)
            else -> return false
        }
        return true
    }
}
