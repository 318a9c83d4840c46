package preload

import ads.fullscreen.bidding.AdRegistry
import ads3.VariantAdSizeBase
import android.app.Activity

/** Shows a fullscreen ad already loaded for a placement by any started network. */
class PreloadedAdLauncher(val id: Int) {
    fun show(activity: Activity, placement: String): Boolean {
        val loaders = synchronized(AdRegistry.getInstance().networks) { AdRegistry.getInstance().networks.values.filterNotNull() }
        return loaders.any { loader ->
            val request = loader.state.requests[placement] as? VariantAdSizeBase
            request != null && loader.showLoaded(activity, request, placement)
        }
    }
}
