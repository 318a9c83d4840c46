// Stand-in for Yandex Mobile Ads (not served by any registry here): a plain banner View that loads at once on the main thread and reports one impression once loaded and attached to a window.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInImpression
import com.yandex.mobile.ads.common.onMainThread
import com.yandex.mobile.ads.common.standInAdInfo

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var adUnitId = ""
    private var adSize: BannerAdSize? = null
    private var listener: BannerAdEventListener? = null
    private var impressionReported = false

    /** Null until an ad is loaded. */
    var adInfo: AdInfo? = null
        private set

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
        requestLayout()
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        onMainThread {
            adInfo = standInAdInfo(adUnitId)
            impressionReported = false
            listener?.onAdLoaded()
            reportImpression()
        }
    }

    fun destroy() {
        listener = null
        adInfo = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportImpression()
    }

    private fun reportImpression() {
        if (adInfo == null || !isAttachedToWindow || impressionReported) return
        impressionReported = true
        listener?.onImpression(StandInImpression(adUnitId))
    }

    /** Takes the ad size in dp where the parent allows it. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((size.width * density).toInt(), widthMeasureSpec),
            resolveSize((size.height * density).toInt(), heightMeasureSpec),
        )
    }
}

/** Width and height in dp. */
class BannerAdSize private constructor(internal val width: Int, internal val height: Int) {
    companion object {
        /** A banner [width] dp wide and [maxHeight] dp high. */
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int): BannerAdSize = BannerAdSize(width, maxHeight)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()

    fun onAdFailedToLoad(error: AdRequestError)

    fun onAdClicked()

    fun onLeftApplication()

    fun onReturnedToApplication()

    fun onImpression(impressionData: ImpressionData?)
}
