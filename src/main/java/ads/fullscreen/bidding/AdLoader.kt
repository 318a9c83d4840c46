package ads.fullscreen.bidding

import android.app.Activity
import android.content.Context
import ads.network.AdNetwork
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo

/**
 * One ad network's SDK adapter (BaseAdLoader holds the loads). A show shows the fullscreen ad
 * cached for the placement.
 */
interface AdLoader {
    val network: AdNetwork

    fun initialize2(context: Context)

    fun showAppOpen(activity: Activity, adType: VariantAdSizeOne, placement: String)

    fun showInterstitial(activity: Activity, adType: VariantAdSizeTwo, placement: String)

    fun showRewarded(activity: Activity, adType: VariantAdSizeThree, placement: String)

    fun grantUserConsent() {}

    fun release() {}
}
