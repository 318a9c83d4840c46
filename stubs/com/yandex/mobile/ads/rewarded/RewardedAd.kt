// Stand-in for Yandex Mobile Ads (not served by any registry here): a rewarded ad loader that always delivers an ad on the main thread; show() reports shown and impression, then dismissed, and grants no reward.
package com.yandex.mobile.ads.rewarded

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

class RewardedAd internal constructor(val info: AdInfo) {
    private var listener: RewardedAdEventListener? = null

    fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        val l = listener
        showFullscreen(info.adUnitId, { l?.onAdShown() }, { l?.onAdImpression(it) }, { l?.onAdDismissed() })
    }
}

class RewardedAdLoader(context: Context) {
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        val l = listener
        onMainThread { l?.onAdLoaded(RewardedAd(standInAdInfo(adRequestConfiguration.adUnitId))) }
    }
}

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(impressionData: ImpressionData?)

    fun onRewarded(reward: Reward)
}

interface Reward
