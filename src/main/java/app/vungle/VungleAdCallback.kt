/*
 * Holds an ad request until Vungle SDK initialization finishes. On success it builds the ad format
 * picked by kind and starts its load. On error it logs and reports the failure to the matching
 * callback. The untyped fields owner, target and adapter hold different types for each kind and
 * are cast back in every branch, so a constructor's arguments must fit the kind it sets.
 */
package app.vungle

import vungleads.InterstitialAdLoader
import app.vungle2.InitializationCallback
import adloaders.AppOpenAdLoader
import adloaders.BannerAdLoader
import listeners.IndexedListener

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAdListener
import com.vungle.ads.InterstitialAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView
import com.vungle.mediation.VungleInterstitialAdapter

// kind selects the ad format: 0 interstitial adapter, 1 app open,
// 2 banner, anything else the interstitial loader.
class VungleAdCallback : InitializationCallback {

    val kind: Int
    val context: Context
    val placementId: String
    val owner: Any
    val target: Any?
    val adapter: Any

    /**
     * The listener goes into adapter, so for kind 0 it must be a VungleInterstitialAdapter, for 2
     * a BannerAdLoader, and otherwise an InterstitialAdLoader; owner and target vary in the same
     * way.
     */
    constructor(
        listener: BaseAdListener,
        context: Context,
        placementId: String,
        owner: Any,
        target: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.adapter = listener
        this.context = context
        this.placementId = placementId
        this.owner = owner
        this.target = target
    }

    /**
     * Fixes kind at 1, with owner holding the loader, target the extras bundle and adapter the
     * mediation configuration.
     */
    constructor(
        loader: AppOpenAdLoader,
        extras: Bundle,
        configuration: MediationAppOpenAdConfiguration,
        context: Context,
        placementId: String
    ) {
        this.kind = 1
        this.owner = loader
        this.target = extras
        this.adapter = configuration
        this.context = context
        this.placementId = placementId
    }

    override fun onInitializeSuccess() {
        val appOpenConfig: MediationAppOpenAdConfiguration

        when (kind) {
            0 -> {
                val adConfig = owner as AdConfig
                val ad = InterstitialAd(context, placementId, adConfig)
                val interstitialAdapter = adapter as VungleInterstitialAdapter
                VungleInterstitialAdapter.m(interstitialAdapter, ad)
                VungleInterstitialAdapter.i(interstitialAdapter).setAdListener(IndexedListener(interstitialAdapter, 21))
                VungleInterstitialAdapter.i(interstitialAdapter).load(null)
                return
            }

            1 -> {
                val loader = owner as AppOpenAdLoader

                val config = AdConfig()

                val extras = target as Bundle
                // Orientation is applied only when the extras carry the key; otherwise the new
                // AdConfig keeps its own setting.
                if (extras.containsKey("adOrientation")) {
                    val orientation = extras.getInt("adOrientation", 2)
                    config.setAdOrientation(orientation)
                }

                appOpenConfig = adapter as MediationAppOpenAdConfiguration
                loader.configureAd(config, appOpenConfig)

                val id = placementId

                // The ad is stored on the loader, which also becomes its listener. Load then gets
                // whatever getAdMarkup returns for this configuration.
                loader.appOpenAd = InterstitialAd(context, id, config)

                loader.appOpenAd.setAdListener(loader)

                val ad = loader.appOpenAd

                ad.load(loader.getAdMarkup(appOpenConfig))
                return
            }

            2 -> {
                val loader = adapter as BannerAdLoader

                val adContext = context
                val id = placementId
                val adSize = owner as VungleAdSize

                // The banner is built with the VungleAdSize from owner and stored on the loader
                // with the loader as listener. It is then passed to loadBanner with the banner
                // configuration held in target.
                loader.bannerView = VungleBannerView(adContext, id, adSize)
                loader.bannerView!!.setAdListener(loader)
                loader.loadBanner(loader.bannerView, target as MediationBannerAdConfiguration)
                return
            }

            else -> {
                val loader = adapter as InterstitialAdLoader
                val adConfig = owner as AdConfig

                loader.interstitialAd = InterstitialAd(context, placementId, adConfig)
                loader.interstitialAd!!.setAdListener(loader)
                // In this branch target is the ad markup string, which may be null.
                loader.interstitialAd!!.load(target as String?)
                return
            }
        }
    }

    /**
     * Every branch logs the error under the mediation adapter's tag. Kind 0 reports through the
     * listener in target, and the other kinds through their loader's loadCallback.
     */
    override fun onInitializeError(error: AdError) {
        val listener: MediationInterstitialListener

        val currentAdapter = adapter

        when (kind) {
            0 -> {
                // Kind 0 keeps its failure listener in target, a field the success path does not
                // read.
                listener = target as MediationInterstitialListener
                listener.onAdFailedToLoad(currentAdapter as VungleInterstitialAdapter, error)
                val tag = VungleMediationAdapter.TAG
                Log.w(tag, error.toString())
                return
            }

            1 -> {
                val tag = VungleMediationAdapter.TAG
                Log.w(tag, error.toString())
                // The app-open loader sits in owner, while the banner and interstitial loaders sit
                // in adapter.
                val loader = owner as AppOpenAdLoader
                loader.loadCallback.onFailure(error)
                return
            }

            2 -> {
                val tag = VungleMediationAdapter.TAG
                Log.w(tag, error.toString())
                val cb = (currentAdapter as BannerAdLoader).loadCallback
                cb.onFailure(error)
                return
            }

            else -> {
                val tag = VungleMediationAdapter.TAG
                Log.w(tag, error.toString())
                val cb = (currentAdapter as InterstitialAdLoader).loadCallback
                cb.onFailure(error)
                return
            }
        }
    }
}
