/*
 * Turns AppLovin MAX banner events into cache, analytics and callback calls. On load it records
 * which ad unit serves the placement and caches the view in a holder that can destroy it. It then
 * reports the ad's revenue through onLoaded. A failure passes only the error message to onFailed,
 * and a click is logged before the unit's click callback runs.
 */
package ads2

import adcallbacks.LoadCallbacks
import adholder.AdContentHolder
import admodel.RevenueInfo
import adnetwork.AdNetwork
import adrequest.BannerRequest
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

/**
 * Banner ad listener with callbacks.
 */
class BannerAdListener(
  val adManager: AppLovinAdManager,
  val placement: BannerRequest,
  val adUnitId: String,
  val adView: MaxAdView,
  val callbacks: LoadCallbacks,
) : MaxAdViewAdListener {

  override fun onAdLoaded(ad: MaxAd) {
    Me.c_2.a.a("Banner ad loaded successfully")
    val manager = adManager
    val cache = manager.adCache
    val placementName = placement.name
    val unitId = adUnitId
    cache.registerPlacement(
        placementName,
        unitId
    )
    val view = adView
    // Passed to the holder so the cached entry carries its own way of destroying the view.
    val destroyAction = { view.destroy() }
    val holder = AdContentHolder(view, destroyAction)
    manager.adCache.putViewAd(
        unitId,
        holder,
        0.0
    )
    val info = RevenueInfo(ad.revenue)
    callbacks.onLoaded.invoke(info)
  }

  override fun onAdLoadFailed(
    adUnitId: String,
    error: MaxError
  ) {
    Me.c_2.a.a(
        "Failed to load banner ad: ${error.message}"
    )
    val onFailed = callbacks.onFailed
    val message: String = error.message
    onFailed.invoke(message)
  }

  override fun onAdDisplayed(ad: MaxAd) {
  }

  override fun onAdHidden(ad: MaxAd) {
  }

  override fun onAdClicked(ad: MaxAd) {
    Me.c_2.a.a("Banner ad clicked")
    val manager = adManager
    // Uses the constructor's adUnitId, because the local of the same name is declared further
    // down; that local, read from the ad, only feeds analytics.
    val clickCallbacks = manager.adCallbacks.forAdUnit(adUnitId)
    val network = AdNetwork.APPLOVIN.key
    val networkName: String = ad.networkName
    val adUnitId: String = ad.adUnitId
    // Analytics receives revenue scaled by 1000, e.g. 0.0025 becomes 2.5.
    val revenue = 1000 * ad.revenue
    manager.analytics.logAdClick(
        network,
        networkName,
        adUnitId,
        revenue
    )
    clickCallbacks.onClick.invoke()
  }

  override fun onAdDisplayFailed(
    ad: MaxAd,
    error: MaxError
  ) {
    Me.c_2.a.a("Banner ad display failed")
  }

  override fun onAdCollapsed(ad: MaxAd) {
  }

  override fun onAdExpanded(ad: MaxAd) {
  }
}
