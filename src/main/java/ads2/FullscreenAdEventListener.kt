/*
 * Reports display, close and click events of one fullscreen MAX ad to the caller's show callbacks.
 * kind changes only the wording: 0 means an app open ad and every other value an interstitial, and
 * both branches make the same calls. A display failure hands the error message to onShowFailed,
 * and hiding fires onClosed. A click is first logged to the manager's analytics under the AppLovin
 * network key, then passed to onClick. Display itself triggers no callback.
 */
package ads2

import adcore.ShowCallbacks
import adlisteners.MaxAdListenerBase
import adnetwork.AdNetwork
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class FullscreenAdEventListener(
  val callbacks: ShowCallbacks,
  val adManager: AppLovinAdManager,
  val kind: Int,
) : MaxAdListenerBase() {

  override fun onAdDisplayed(ad: MaxAd) {
    when (kind) {
      0 -> {
        Me.c_2.a.a("App open ad displayed")
        return
      }
      else -> {
        Me.c_2.a.a("Interstitial ad displayed")
        return
      }
    }
  }

  override fun onAdDisplayFailed(
    ad: MaxAd,
    error: MaxError
  ) {
    when (kind) {
      0 -> {
        Me.c_2.a.b(
            "Failed to display app open ad: ${error.message}"
        )
        val onShowFailed = callbacks.onShowFailed
        val message: String = error.message
        onShowFailed.invoke(message)
        return
      }
      else -> {
        Me.c_2.a.b(
            "Failed to display interstitial ad: ${error.message}"
        )
        val onShowFailed = callbacks.onShowFailed
        val message: String = error.message
        onShowFailed.invoke(message)
        return
      }
    }
  }

  override fun onAdHidden(ad: MaxAd) {
    when (kind) {
      0 -> {
        Me.c_2.a.a("App open ad closed")
        callbacks.onClosed.invoke()
        return
      }
      else -> {
        Me.c_2.a.a("Interstitial ad closed")
        callbacks.onClosed.invoke()
        return
      }
    }
  }

  override fun onAdClicked(ad: MaxAd) {
    when (kind) {
      0 -> {
        Me.c_2.a.a("App open ad clicked")
        val analytics = adManager.analytics
        val network = AdNetwork.APPLOVIN.key
        val networkName: String = ad.networkName
        val adUnitId: String = ad.adUnitId
        // Revenue is sent multiplied by 1000, so 0.004 is logged as 4.0. The click is logged
        // before onClick, so it is recorded even if the callback throws.
        analytics.logAdClick(
            network,
            networkName,
            adUnitId,
            ad.revenue * 1000
        )
        callbacks.onClick.invoke()
        return
      }
      else -> {
        Me.c_2.a.a("Interstitial ad clicked")
        val analytics = adManager.analytics
        val network = AdNetwork.APPLOVIN.key
        val networkName: String = ad.networkName
        val adUnitId: String = ad.adUnitId
        analytics.logAdClick(
            network,
            networkName,
            adUnitId,
            ad.revenue * 1000
        )
        callbacks.onClick.invoke()
        return
      }
    }
  }
}
