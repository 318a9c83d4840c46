package ads.network

import ads.fullscreen.bidding.BaseAdLoader
import app.banner.ApiFactory
import app.telmelix.YandexAdProvider
import java.util.Locale

/**
 * The ad networks a placement config can name (by [key], lowercase). YANDEX is the Yandex
 * adapter, BIDDING_PARTNER the maker's own ORTB banner bidder, whose loader reports NONE.
 */
enum class AdNetwork(val key: String, val displayName: String) {
    YANDEX("yandex", "Yandex"),
    APPLOVIN("applovin", "AppLovin"),
    BIDDING_PARTNER("bidding_partner", "Bidding partner"),
    NONE("none", "None"),
    DEFAULT("default", "Default");

    /** The ad_platform analytics value. */
    val networkName: String get() = key

    /** The ad_source analytics value when the impression data names none. */
    val sourceName: String get() = displayName

    val type: String get() = name

    /** The network's loader, one per process; null for a network whose adapter the app lacks. */
    fun factory(): BaseAdLoader? = when (this) {
        YANDEX -> YandexAdProvider.sharedInstance ?: synchronized(YandexAdProvider.initLock) {
            YandexAdProvider.sharedInstance ?: YandexAdProvider().also { YandexAdProvider.sharedInstance = it }
        }
        BIDDING_PARTNER, NONE -> ApiFactory.getAdapter()
        else -> null
    }

    companion object {
        fun fromNetwork(network: String): AdNetwork {
            // Lowercased with Locale.ROOT so the result does not depend on the device locale. Keys
            // must be lowercase to match, and unknown names give DEFAULT.
            return entries.firstOrNull { network.lowercase(Locale.ROOT) == it.key } ?: DEFAULT
        }
    }
}
