/*
 * Caches a freshly loaded fullscreen MAX ad in the manager and reports the outcome to the load
 * callbacks. kind 0 treats adObject as an app open ad and stores it with putAppOpenAd. Any other
 * value treats it as an interstitial and uses putInterstitialAd. Both then report the ad's revenue
 * via onLoaded, and failures send only the error message to onFailed.
 */
package ads2

import adcallbacks.LoadCallbacks
import adlisteners.MaxAdListenerBase
import admodel.RevenueInfo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd

class FullscreenAdLoadListener(
  val adManager: AppLovinAdManager,
  val adUnitId: String,
  val adObject: Any,
  val callbacks: LoadCallbacks,
  val kind: Int,
) : MaxAdListenerBase() {

  override fun onAdLoaded(ad: MaxAd) {
    when (kind) {
      0 -> {
        Me.c_2.a.a("App open ad loaded")
        val cache = adManager.adCache
        // adObject must match kind: an interstitial passed with kind 0, or the reverse, throws
        // ClassCastException before anything is cached or reported.
        val appOpenAd = adObject as MaxAppOpenAd
        cache.putAppOpenAd(
          adUnitId,
          appOpenAd,
          0.0
        )
        val info = RevenueInfo(ad.revenue)
        callbacks.onLoaded.invoke(info)
        return
      }
      else -> {
        Me.c_2.a.a("Interstitial ad loaded")
        val cache = adManager.adCache
        val interstitialAd = adObject as MaxInterstitialAd
        cache.putInterstitialAd(
          adUnitId,
          interstitialAd,
          0.0
        )
        val info = RevenueInfo(ad.revenue)
        callbacks.onLoaded.invoke(info)
        return
      }
    }
  }

  /**
   * The string parameter ad is not read; the reported message comes from error alone.
   */
  override fun onAdLoadFailed(ad: String, error: MaxError) {
    when (kind) {
      0 -> {
        Me.c_2.a.a(
            "Failed to load app open ad: ${error.message}"
        )
        val onFailed = callbacks.onFailed
        val message: String = error.message
        onFailed.invoke(message)
        return
      }
      else -> {
        Me.c_2.a.a(
            "Failed to load interstitial ad: ${error.message}"
        )
        val onFailed = callbacks.onFailed
        val message: String = error.message
        onFailed.invoke(message)
        return
      }
    }
  }
}
