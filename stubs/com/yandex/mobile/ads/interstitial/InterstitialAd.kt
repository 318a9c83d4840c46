// Stand-in for Yandex Mobile Ads (not served by any registry here): an interstitial ad loader that always delivers an ad on the main thread; show() reports shown and impression, then dismissed.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.onMainThread
import com.yandex.mobile.ads.common.showFullscreen
import com.yandex.mobile.ads.common.standInAdInfo

/**
 * Imitates the interstitial ad and its loader. loadAd always posts onAdLoaded and never a failure,
 * unlike the real SDK, which can fail. show() displays nothing and only posts shown, impression
 * and dismissed.
 */
class InterstitialAd internal constructor(val info: AdInfo) {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        val l = listener
        showFullscreen(info.adUnitId, { l?.onAdShown() }, { l?.onAdImpression(it) }, { l?.onAdDismissed() })
    }
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        val l = listener
        onMainThread { l?.onAdLoaded(InterstitialAd(standInAdInfo(adRequestConfiguration.adUnitId))) }
    }
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(impressionData: ImpressionData?)
}
