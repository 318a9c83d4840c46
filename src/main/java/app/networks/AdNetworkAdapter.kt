package app.networks

import ads.fullscreen.bidding.BaseAdLoader
import ads.network.AdNetwork
import ads3.AdRequestParams
import ads3.VariantAdSizeBase
import android.app.Activity
import app.auction.LossReason
import repository.AdRepository

/**
 * A bidder over one SDK adapter: it shows the ad its winning bid loaded, and hears of the round's
 * outcome when the bidder takes win and loss notices.
 */
abstract class AdNetworkAdapter(private val loader: BaseAdLoader) {
    val network: AdNetwork get() = loader.network

    open suspend fun notifyWin(url: String) {}

    open suspend fun notifyLoss(url: String, reason: LossReason) {}

    /**
     * Shows the ad loaded for [placement]: a fullscreen ad at once, a display ad in the container
     * waiting for it. False when there is none.
     */
    open suspend fun show(activity: Activity, adUnit: AdRequestParams, placement: String): Boolean =
        if (adUnit is VariantAdSizeBase) {
            loader.showLoaded(activity, adUnit, placement)
        } else {
            AdRepository(9).fetchAd(activity, placement, loader)
        }
}
