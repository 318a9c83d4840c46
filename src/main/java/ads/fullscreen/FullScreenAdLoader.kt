/*
 * Shows interstitial, app-open and rewarded ads from the Google Mobile Ads SDK for named
 * placements, taking already loaded ads from the per-placement slots in the inherited state.
 * initialize2 applies the request configuration and starts the SDK. Each show method fetches its
 * slot and returns early when the showing flag is set or the slot holds no ad. Otherwise it
 * attaches a content callback and a paid-event listener to the ad and calls show(). The callbacks
 * raise and clear the showing flag, as RewardedAdCallback does. Subclasses build ad requests and
 * pick banner sizes.
 */
package ads.fullscreen

import ads.fullscreen.bidding.BaseAdLoader
import ads3.AdSizeBase
import ads3.LargeAdSize
import ads3.MrecAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo
import ad.display.AdCallbackRegistry
import ads2.EarnedRewardListener
import android.app.Activity
import android.content.Context
import app.mixed.MultiRoleAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.Optional

abstract class FullScreenAdLoader : BaseAdLoader() {
    val adStore: AdCallbackRegistry = AdCallbackRegistry.DEFAULT_LISTENER.getInstance()
    val analytics = MultiRoleAdapter(4)
    /**
     * True while a full-screen ad is on screen; every show method returns without doing anything
     * while it is set.
     */
    var showing = false

    /**
     * Builds the ad request for a given price floor; each subclass supplies its own.
     */
    abstract fun createRequest(priceFloor: Double): AdRequest

    override fun dispose() {}

    override fun initialize2(context: Context) {
        super.initialize2(context)
        // Starts from the current SDK configuration via toBuilder, so settings made elsewhere are
        // kept and only the two consent tags are set to FALSE.
        val requestConfiguration =
            MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                .build()

        MobileAds.setRequestConfiguration(requestConfiguration)
        // SDK initialization completion is delivered to a MobileAdsInitListener that holds this
        // loader.
        MobileAds.initialize(context, MobileAdsInitListener(this))
    }

    override fun showInterstitial(
        activity: Activity,
        adType: VariantAdSizeTwo,
        placement: String,
    ) {
        val adSlot = state.interstitial(placement)
        // A null instance means nothing is loaded for this placement, so the call does nothing.
        val ad = adSlot.instance as InterstitialAd?
        if (showing || ad == null) return

        // Callbacks registered for this placement in the shared registry receive the ad's
        // lifecycle events.
        val callbacks = adStore.getFullscreenCallback(placement)
        // Falls back to an empty source name when the response has no loaded adapter info, so the
        // callbacks always get a string.
        val sourceName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
        ad.fullScreenContentCallback =
            FullScreenAdCallback(this, sourceName, ad, adSlot, callbacks, adType, placement, 1)
        ad.onPaidEventListener  = MultiAdCallback(this, sourceName, ad, adType, adSlot, 0)
        ad.show(activity)
    }

    override fun showAppOpen(
        activity: Activity,
        adType: VariantAdSizeOne,
        placement: String,
    ) {
        val adSlot = state.appOpen(placement)
        val ad = adSlot.instance as AppOpenAd?
        if (showing || ad == null) return

        val callbacks = adStore.getFullscreenCallback(placement)
        val sourceName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
        ad.fullScreenContentCallback =
            FullScreenAdCallback(this, sourceName, ad, adSlot, callbacks, adType, placement, 0)
        ad.onPaidEventListener  = MultiAdCallback(this, sourceName, ad, adType, adSlot, 2)
        ad.show(activity)
    }

    override fun showRewarded(
        activity: Activity,
        adType: VariantAdSizeThree,
        placement: String,
    ) {
        val adSlot = state.rewarded(placement)
        val ad = adSlot.instance as RewardedAd?
        if (showing || ad == null) return

        val callbacks = adStore.getRewardedCallback(placement)
        // One result object is shared by the earned-reward listener and the content callback; on
        // dismissal the callback passes its b field to onAdClosed.
        val rewardResult = kotlin.jvm.internal.x_2()
        val sourceName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
        ad.fullScreenContentCallback =
            RewardedAdCallback(this, sourceName, ad, adSlot, callbacks, rewardResult, adType, placement)
        ad.show(
            activity,
            EarnedRewardListener(
                24,
                rewardResult,
                callbacks,
            ),
        )
        ad.onPaidEventListener  = MultiAdCallback(this, sourceName, ad, adType, adSlot, 1)
    }

    abstract fun createBannerAdSize(
        context: Context,
        sizes: Tc.k,
        fallbackSize: Optional<AdSizeBase>,
    ): AdSize

    companion object {
        /** Maps a fallback banner size to the matching AdMob size, [AdSize.BANNER] otherwise. */
        @JvmStatic
        fun fallbackAdSize(fallbackSize: AdSizeBase): AdSize =
            when (fallbackSize) {
                // Matched by equality, so only these two objects get specific sizes and every
                // other size becomes the standard banner.
                LargeAdSize -> AdSize.LARGE_BANNER
                MrecAdSize -> AdSize.MEDIUM_RECTANGLE
                else -> AdSize.BANNER
            }
    }
}
