// Stand-in for Yandex Mobile Ads (not served by any registry here): a native ad loader that always delivers, on the main thread, an ad marked "Ad" with no other content; binding it reports an impression and wires the call-to-action click.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.StandInImpression
import com.yandex.mobile.ads.common.onMainThread

/**
 * Imitates native ads. loadAd always posts onAdLoaded and never a failure, unlike the real SDK,
 * which can fail. Each ad carries only the sponsored text "Ad", and binding fills only the
 * sponsored view.
 */
class NativeAd internal constructor(private val adUnitId: String) {
    @Volatile
    private var listener: NativeAdEventListener? = null

    /** The JSON of the ad's impression data. */
    val info: String? = StandInImpression(adUnitId).rawData

    val adAssets = NativeAdAssets(sponsored = "Ad")

    fun setNativeAdEventListener(listener: NativeAdEventListener?) {
        this.listener = listener
    }

    /** Fills the sponsored view; the impression is reported on the main thread to the listener set by then. */
    fun bindNativeAd(binder: NativeAdViewBinder) {
        (binder.views["sponsored"] as? TextView)?.text = adAssets.sponsored
        binder.views["callToAction"]?.setOnClickListener { listener?.onAdClicked() }
        // The impression is posted right after binding, whether or not the view is on screen,
        // while the real SDK reports it only once the ad is seen.
        onMainThread { listener?.onImpression(StandInImpression(adUnitId)) }
    }
}

class NativeAdAssets internal constructor(
    val media: NativeAdMedia? = null,
    val isFeedbackAvailable: Boolean = false,
    val sponsored: String? = null,
    val price: String? = null,
    val domain: String? = null,
    val warning: String? = null,
)

class NativeAdMedia private constructor()

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(nativeAdRequestConfiguration: NativeAdRequestConfiguration) {
        val l = listener
        onMainThread { l?.onAdLoaded(NativeAd(nativeAdRequestConfiguration.adUnitId)) }
    }
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): NativeAdRequestConfiguration = NativeAdRequestConfiguration(adUnitId)
    }
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

interface NativeAdEventListener {
    fun onAdClicked()

    fun onLeftApplication()

    fun onReturnedToApplication()

    fun onImpression(impressionData: ImpressionData?)
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The views of a NativeAdView that show each asset. */
class NativeAdViewBinder private constructor(internal val views: Map<String, View>) {
    class Builder(nativeAdView: NativeAdView) {
        private val views = mutableMapOf<String, View>()

        private fun put(asset: String, view: View): Builder = apply { views[asset] = view }

        fun setTitleView(view: TextView): Builder = put("title", view)

        fun setBodyView(view: TextView): Builder = put("body", view)

        fun setCallToActionView(view: TextView): Builder = put("callToAction", view)

        fun setDomainView(view: TextView): Builder = put("domain", view)

        fun setFeedbackView(view: ImageView): Builder = put("feedback", view)

        fun setIconView(view: ImageView): Builder = put("icon", view)

        fun setMediaView(view: MediaView): Builder = put("media", view)

        fun setPriceView(view: TextView): Builder = put("price", view)

        fun setReviewCountView(view: TextView): Builder = put("reviewCount", view)

        fun setSponsoredView(view: TextView): Builder = put("sponsored", view)

        fun setWarningView(view: TextView): Builder = put("warning", view)

        fun build(): NativeAdViewBinder = NativeAdViewBinder(views.toMap())
    }
}
