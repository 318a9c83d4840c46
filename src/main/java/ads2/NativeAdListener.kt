/*
 * Handles MAX native ad results for one placement and slot. A load records the placement's ad
 * unit, then builds a NativeAdContent from the app context, slotIndex, the MaxAd and the loader.
 * That content is cached in a holder whose cleanup destroys the loader, and the revenue goes to
 * onLoaded. The supplied MaxNativeAdView is ignored. Failures pass the error message to onFailed,
 * and clicks are logged with revenue times 1000 before the unit's onClick runs.
 */
package ads2

import adcallbacks.LoadCallbacks
import adholder.AdContentHolder
import admodel.RevenueInfo
import adnetwork.AdNetwork
import adrequest.NativeRequest
import appcore.AppContext
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import nativead.NativeAdContent

class NativeAdListener(
  val adManager: AppLovinAdManager,
  val nativeAdInfo: NativeRequest,
  val adUnitId: String,
  val adLoader: MaxNativeAdLoader,
  val slotIndex: Int,
  val callbacks: LoadCallbacks,
) : MaxNativeAdListener() {

  override fun onNativeAdLoaded(
    maxNativeAdView: MaxNativeAdView?,
    ad: MaxAd
  ) {
    Me.c_2.a.a("Native ad loaded successfully")
    val manager = adManager
    val cache = manager.adCache
    val placementName = nativeAdInfo.name
    val unitId = adUnitId
    cache.registerPlacement(
        placementName,
        unitId
    )
    val loader = adLoader
    // The holder's cleanup destroys the same loader that the content built below is given.
    val destroyAction = { loader.destroy() }
    val content = NativeAdContent(AppContext.get(), slotIndex, ad, loader)
    val holder = AdContentHolder(content, destroyAction)
    manager.adCache.putViewAd(
        unitId,
        holder,
        0.0
    )
    val info = RevenueInfo(ad.revenue)
    callbacks.onLoaded.invoke(info)
  }

  override fun onNativeAdLoadFailed(
    adUnitId: String,
    error: MaxError
  ) {
    Me.c_2.a.b(
        "Failed to load AppLovin native ad: ${error.message}"
    )
    val onFailed = callbacks.onFailed
    val message: String = error.message
    onFailed.invoke(message)
  }

  override fun onNativeAdClicked(ad: MaxAd) {
    Me.c_2.a.a("Native ad clicked")
    val manager = adManager
    // Looks up callbacks by the field adUnitId; the local declared below from the ad only goes to
    // analytics.
    val clickCallbacks = manager.adCallbacks.forAdUnit(adUnitId)
    val network = AdNetwork.APPLOVIN.key
    val networkName: String = ad.networkName
    val adUnitId: String = ad.adUnitId
    val revenue = 1000 * ad.revenue
    manager.analytics.logAdClick(
        network,
        networkName,
        adUnitId,
        revenue
    )
    clickCallbacks.onClick.invoke()
  }
}
