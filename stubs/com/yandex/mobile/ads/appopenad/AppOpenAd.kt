// Stand-in for Yandex Mobile Ads (not served by any registry here): an app-open ad loader that always delivers an ad on the main thread; show() reports shown and impression, then dismissed.
package com.yandex.mobile.ads.appopenad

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

class AppOpenAd internal constructor(val info: AdInfo) {
    private var listener: AppOpenAdEventListener? = null

    fun setAdEventListener(listener: AppOpenAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        val l = listener
        showFullscreen(info.adUnitId, { l?.onAdShown() }, { l?.onAdImpression(it) }, { l?.onAdDismissed() })
    }
}

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        val l = listener
        // This never calls onAdFailedToLoad, unlike Yandex Mobile Ads, whose loader reports failed
        // loads there, so a caller's failure path never runs with this stub.
        onMainThread { l?.onAdLoaded(AppOpenAd(standInAdInfo(adRequestConfiguration.adUnitId))) }
    }
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface AppOpenAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(impressionData: ImpressionData?)
}
