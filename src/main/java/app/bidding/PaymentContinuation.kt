package app.bidding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ad.display.AdCallbackRegistry
import ads3.AdSizeRegistry
import app.banner.BannerAdapter
import app.context.AppContextProvider
import app.mixed.MultiRoleAdapter
import logging.AppLogger
import ortb.response.model.Bid

/**
 * The ORTB banner's two events. As () -> Unit: the creative is first on screen, the impression
 * is logged. As (String) -> Unit: the creative opened a window, whose URL is opened outside the
 * app and the click is logged and reported to the placement's callback. [amount] is the bid's CPM.
 */
class PaymentContinuation private constructor(
    val adapter: BannerAdapter,
    val placement: String?,
    val adType: AdSizeRegistry,
    val bid: Bid?,
    val amount: Double,
) : () -> Unit, (String) -> Unit {
    private val analytics = MultiRoleAdapter(4)

    constructor(adapter: BannerAdapter, adType: AdSizeRegistry, bid: Bid, amount: Double) : this(adapter, null, adType, bid, amount)

    constructor(adapter: BannerAdapter, placement: String, adType: AdSizeRegistry, amount: Double) : this(adapter, placement, adType, null, amount)

    override fun invoke() {
        AppLogger.debug("ORTB banner impression: ${adType.adUnitId}, CPM $amount")
        analytics.logAdImpression(adapter.network.networkName, adapter.network.sourceName, adType.adUnitId, adType.adFormat, "USD", amount / 1000, amount)
    }

    override fun invoke(url: String) {
        AppLogger.debug("ORTB banner click: $url")
        val context = AppContextProvider.appContext()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AppLogger.error(e, "No app opens the creative's link")
        }
        analytics.logAdClick(adapter.network.networkName, adapter.network.sourceName, adType.adUnitId, amount)
        placement?.let { AdCallbackRegistry.getInstance().getDisplayCallback(it).onAdOpened() }
    }
}
