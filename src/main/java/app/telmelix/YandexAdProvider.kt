/*
 * Wraps the Yandex Mobile Ads SDK behind the BaseAdLoader hooks. Each load method builds an SDK
 * loader or view for the ad unit id held by its size object. It hands results to a listener that
 * also receives this provider, the placement and the caller's AdCallback. Each show method looks
 * up the instance stored for a placement in the inherited state, attaches an event listener fed
 * with callbacks from the shared AdCallbackRegistry, shows the ad and records the showing.
 * Listeners call back into analytics to log clicks and impressions, and into parseImpressionData
 * to read revenue details.
 */
package app.telmelix

import ad.display.AdCallbackRegistry
import ads.fullscreen.bidding.BaseAdLoader
import ads.network.AdNetwork
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ads3.LargeAdSize
import ads3.MrecAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo
import app.bidding.AdCallback
import app.context.AppContextProvider
import logging.AppLogger
import app.mixed.MultiRoleAdapter
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import yandex.model.YandexILRDModel

class YandexAdProvider : BaseAdLoader() {

    val analytics = MultiRoleAdapter(4)

    /**
     * Fetched once per provider; show methods ask it for the placement's fullscreen or rewarded
     * callbacks at show time.
     */
    val adConfigProvider = AdCallbackRegistry.getInstance()

    override val network: AdNetwork
        get() = AdNetwork.YANDEX

    /**
     * Completion is asynchronous: initialized is set and loading cleared only inside the SDK's
     * completion callback. If initialize throws synchronously, only loading is cleared and
     * initialized is left as it was.
     */
    override fun initialize2(context: Context) {
        super.initialize2(context)
        try {
            MobileAds.initialize(context) {
                AppLogger.log("Yandex Mobile Ads SDK initialized successfully")
                initialized.set(true)
                loading.set(false)
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "Failed to initialize Yandex Mobile Ads SDK")
            loading.set(false)
        }
    }

    override fun loadBanner(
        context: Activity,
        adType: VariantAdSizeOne,
        placement: String,
        callback: AdCallback,
    ) {
        // Each call creates a new loader, and the listener carries the callback and placement so
        // the result can be tied back to this request.
        val ad = AppOpenAdLoader(context)
        val config = AdRequestConfiguration.Builder(adType.adUnitId).build()
        ad.setAdLoadListener(AdLoadListener(callback, this, placement))
        ad.loadAd(config)
    }

    override fun loadInterstitial(
        context: Activity,
        adType: VariantAdSizeTwo,
        placement: String,
        callback: AdCallback,
    ) {
        val config =
            AdRequestConfiguration
                .Builder(adType.adUnitId)
                .build()
        val loader = InterstitialAdLoader(context)
        loader.setAdLoadListener(AdLoadListener(this, placement, callback, 1))
        loader.loadAd(config)
    }

    override fun loadAppOpen(
        context: Activity,
        adType: VariantAdSizeThree,
        placement: String,
        callback: AdCallback,
    ) {
        val config = AdRequestConfiguration
            .Builder(adType.adUnitId)
            .build()
        val loader = RewardedAdLoader(context)
        loader.setAdLoadListener(AdLoadListener(this, placement, callback, 2))
        loader.loadAd(config)
    }

    override fun showInterstitial(
        activity: Activity,
        adType: VariantAdSizeTwo,
        placement: String,
    ) {
        // Returns without doing anything when no instance is stored for the placement.
        val ad = state.interstitial(placement).instance as InterstitialAd? ?: return
        val callbacks = adConfigProvider.getFullscreenCallback(placement)
        val eventListener = InterstitialEventListener(this, adType, callbacks)
        // The listener is attached before show so events raised while showing reach it. markShown
        // runs as soon as show returns, without waiting for any listener event.
        ad.setAdEventListener(eventListener)
        ad.show(activity)
        state.markShown(adType.kind, placement)
    }

    override fun showAppOpen(
        activity: Activity,
        adType: VariantAdSizeOne,
        placement: String,
    ) {
        // Same sequence as showInterstitial, but here the listener is also given the placement.
        val holder = state.appOpen(placement)
        val ad = holder.instance as AppOpenAd? ?: return
        val callbacks = adConfigProvider.getFullscreenCallback(placement)
        ad.setAdEventListener(
            AppOpenEventListener(
                callbacks,
                this,
                adType,
                placement,
            ),
        )
        ad.show(activity)
        state.markShown(adType.kind, placement)
    }

    override fun loadWithSize(
        adType: CustomAdSize,
        placement: String,
        index: Int,
        callback: AdCallback,
    ) {
        // Uses the application context instead of an activity. The index is passed along to the
        // listener together with the result.
        val context = AppContextProvider.appContext()
        val loader = NativeAdLoader(context)
        val config =
            NativeAdRequestConfiguration
                .Builder(adType.adUnitId)
                .build()
        val listener =
            NativeLoadListener(
                callback,
                context,
                index,
                this,
                placement,
                adType,
            )
        loader.setNativeAdLoadListener(listener)
        loader.loadAd(config)
    }

    override fun showRewarded(
        activity: Activity,
        adType: VariantAdSizeThree,
        placement: String,
    ) {
        val ad = state.rewarded(placement).instance as RewardedAd? ?: return
        val callbacks = adConfigProvider.getRewardedCallback(placement)
        // A new flag for each showing, shared with the listener: onRewarded sets it and the
        // dismissal reports it, so dismissing before any reward reports false.
        val rewardFlag = Ref.BooleanRef()
        val eventListener = YandexRewardedListener(callbacks, rewardFlag, this, adType)
        ad.setAdEventListener(eventListener)
        ad.show(activity)
        state.markShown(adType.kind, placement)
    }

    override fun loadRewarded(
        activity: Activity,
        adType: AdSizeRegistry,
        placement: String,
        sizes: Pair<*, *>,
        callback: AdCallback,
    ) {
        // Width comes from the system-wide display metrics, not the activity's window; for
        // example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        val widthDp = (displayMetrics.widthPixels / density).toInt()

        val adView = BannerAdView(activity).apply {
            setAdUnitId(adType.adUnitId)
            // Only the second element of sizes sets the height: LargeAdSize gives 90 dp,
            // MrecAdSize gives 200 dp, and anything else, including null, gives 50 dp. The first
            // element is never read.
            setAdSize(
                when (sizes.second) {
                    is LargeAdSize -> BannerAdSize.inlineSize(activity, widthDp, 90)
                    is MrecAdSize -> BannerAdSize.inlineSize(activity, widthDp, 200)
                    else -> BannerAdSize.inlineSize(activity, widthDp, 50)
                }
            )
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        val request = AdRequest.Builder().build()

        // The listener receives the view along with the placement and callback, and it is attached
        // before loadAd so no event from this load is missed.
        adView.setBannerAdEventListener(
            BannerEventListener(adView, this, adType, placement, callback),
        )
        adView.loadAd(request)
    }

    override fun grantUserConsent() {
        MobileAds.setUserConsent(true)
    }

    /** The listeners' name for the companion's [parseImpressionData]. */
    fun parseImpressionData(rawData: String): YandexILRDModel? = parseImpressionData(this, rawData)

    companion object {
        val initLock = Any()

        // @Volatile makes a write from one thread visible to readers on other threads.
        @Volatile
        var sharedInstance: YandexAdProvider? = null

        // Builds a lenient Json on each call that skips keys the model lacks. Any failure,
        // including malformed JSON, is logged and returns null, so callers must treat the model as
        // optional.
        fun parseImpressionData(
            provider: YandexAdProvider,
            rawData: String,
        ): YandexILRDModel? {
            return try {
                Json { ignoreUnknownKeys = true }.decodeFromString(YandexILRDModel.serializer(), rawData)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "Failed to parse Yandex ILRD raw data JSON")
                null
            }
        }
    }
}
