/*
 * Caches a loaded rewarded ad under its unit id and reports its revenue, or the failure message,
 * to the load callbacks. Every other rewarded event, rewards included, falls through to the empty
 * base.
 */
package ads2

import adcallbacks.LoadCallbacks
import admodel.RevenueInfo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * A MaxRewardedAdListener with a callback for when ad finishes loading and is ready to show.
 */
class RewardedAdListener(
  val adManager: AppLovinAdManager,
  val adUnitId: String,
  val rewardedAd: MaxRewardedAd?,
  val callbacks: LoadCallbacks,
) : RewardedAdListenerBase() {

  override fun onAdLoaded(ad: MaxAd) {
    Me.c_2.a.a("Rewarded ad loaded successfully")
    val cache = adManager.adCache
    val loadedAd = rewardedAd
    cache.putRewardedAd(
        adUnitId,
        loadedAd!!,
        0.0
    )
    val info = RevenueInfo(ad.revenue)
    callbacks.onLoaded.invoke(info)
  }

  override fun onAdLoadFailed(
    adUnitId: String,
    error: MaxError
  ) {
    Me.c_2.a.b(
        "Failed to load rewarded ad: ${error.message}"
    )
    val onFailed = callbacks.onFailed
    val message: String = error.message
    onFailed.invoke(message)
  }
}
