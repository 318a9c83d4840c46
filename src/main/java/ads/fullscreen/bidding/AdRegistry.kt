package ads.fullscreen.bidding

import ad.display.AdCallbackRegistry
import ads.network.AdNetwork
import java.util.Collections

/** The loaders of the networks started so far, and the click entry of each placement. */
class AdRegistry {
    val networks: MutableMap<AdNetwork, BaseAdLoader?> = Collections.synchronizedMap(LinkedHashMap())

    /** A display ad's click for [placement]: its display callback's onAdOpened. */
    fun entryFor(placement: String) = Entry(placement)

    class Entry(val placement: String) {
        fun onClicked() = AdCallbackRegistry.getInstance().getDisplayCallback(placement).onAdOpened()
    }

    companion object {
        private val instance = AdRegistry()

        fun getInstance(): AdRegistry = instance
    }
}
