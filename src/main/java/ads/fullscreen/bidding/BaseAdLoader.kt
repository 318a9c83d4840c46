package ads.fullscreen.bidding

import ad.display.AdCallbackRegistry
import android.app.Activity
import android.content.Context
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo
import cache.CacheLoader
import app.bidding.AdCallback
import command.CacheCommand
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAdLoader : AdLoader {
    /**
     * Each loader has its own cache, and the cache loader works on this same instance.
     */
    val state = AdCache()
    val registry = AdRegistry.getInstance()
    val configStore = AdCallbackRegistry.DEFAULT_LISTENER.getInstance()
    val loader: CacheCommand = CacheLoader(state)
    /**
     * Read together with loading as the guard in initialize2.
     */
    val initialized = AtomicBoolean(false)
    val loading = AtomicBoolean(false)

    override fun initialize2(context: Context) {
        // Registers this loader's ad network only once
        if (initialized.get() || loading.get()) return
        loading.set(true)
        val network = getNetwork()
        // Replaces any factory already stored under this network key.
        registry.networks[network] = network.factory()
    }

    abstract fun banner(
        activity: Activity, size: VariantAdSizeOne, placement: String,
        callback: AdCallback
    )

    abstract fun rewarded(
        activity: Activity, sizes: AdSizeRegistry,
        placement: String, banner: Tc.k, callback: AdCallback
    )

    abstract fun interstitial(
        activity: Activity, size: VariantAdSizeTwo, placement: String,
        callback: AdCallback
    )
    abstract fun appOpen(
        activity: Activity, size: VariantAdSizeThree,
        placement: String, callback: AdCallback
    )
    abstract fun withSize(
        size: CustomAdSize, placement: String, limit: Int, callback: AdCallback
    )
}
