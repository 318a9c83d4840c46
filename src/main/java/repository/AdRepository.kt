package repository

import ad.display.AdCallbackRegistry
import ad.display.AdEventListener
import ad.display.CollectionHolder
import ad.display.DisplayAd
import ads.fullscreen.bidding.AdRegistry
import ads.fullscreen.bidding.BaseAdLoader
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Hands a loaded display ad to the binder waiting for its placement: the ad leaves its loader's
 * cache, the binder puts it on screen and the placement counts as shown.
 */
class AdRepository(val id: Int) {

    /**
     * True when a loaded ad for [placement] was handed to its waiting binder: the one [from]
     * loaded, or else any started network's.
     */
    suspend fun fetchAd(activity: Activity, placement: String, from: BaseAdLoader? = null): Boolean {
        val binder = AdCallbackRegistry.getInstance().pendingCallbacks[placement] as? AdEventListener ?: return false
        val loaders = from?.let { listOf(it) }
            ?: synchronized(AdRegistry.getInstance().networks) { AdRegistry.getInstance().networks.values.filterNotNull() }
        val ad = loaders.firstNotNullOfOrNull { it.state.states.remove(placement) }?.instance as? DisplayAd ?: return false
        AppLogger.debug("Display ad for $placement handed to its container")
        withContext(Dispatchers.Main) { binder.onEvent(ad) }
        shownPlacements().add(placement)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun shownPlacements(): MutableSet<String> {
        val holder = CollectionHolder.instance ?: synchronized(CollectionHolder.lock) {
            CollectionHolder.instance ?: CollectionHolder(0).also { CollectionHolder.instance = it }
        }
        return holder.storage as MutableSet<String>
    }
}
