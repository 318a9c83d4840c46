package app.factories

import ads3.AdRequestParams
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo

/** Builds the request of a bidder entry from its ad unit id and its config ad type. */
class AdUnitFactory {
    fun create(adUnitId: String, adType: String): AdRequestParams = when (adType.lowercase()) {
        "native" -> CustomAdSize(adUnitId, "native", "Native")
        "interstitial" -> VariantAdSizeTwo(adUnitId, "interstitial", "Interstitial")
        "app_open", "appopen" -> VariantAdSizeOne(adUnitId, "app_open", "AppOpen")
        "rewarded" -> VariantAdSizeThree(adUnitId, "rewarded", "Rewarded")
        else -> AdSizeRegistry(adUnitId, "banner", "Banner")
    }

    /** The waterfall's name for [create]. */
    fun buildRequest(adUnitId: String, adType: String): AdRequestParams = create(adUnitId, adType)
}
