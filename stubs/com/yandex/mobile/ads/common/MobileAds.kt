// Stand-in for Yandex Mobile Ads (not served by any registry here): SDK start, ad requests, errors and impression data; no ad service stands behind it.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

object MobileAds {
    /** Tells [listener] on the main thread that the SDK is ready. */
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        onMainThread { listener.onInitializationCompleted() }
    }

    /** The stand-in serves no personalised ads, so consent changes nothing. */
    @JvmStatic
    fun setUserConsent(consent: Boolean) {
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequestConfiguration = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val description: String)

class AdError(val description: String)

interface ImpressionData {
    /** The impression's JSON: currency, revenueUSD, revenue, ad_unit_id and network.name. */
    val rawData: String
}

/** [data] is the JSON of the ad's impression data. */
class AdInfo(val adUnitId: String, val data: String?)

internal fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** The stand-in's ads earn nothing: revenue 0.0 USD, network Yandex. */
internal class StandInImpression(adUnitId: String) : ImpressionData {
    override val rawData: String = JSONObject()
        .put("currency", "USD")
        .put("revenueUSD", "0.0")
        .put("revenue", "0.0")
        .put("ad_unit_id", adUnitId)
        .put("network", JSONObject().put("name", "Yandex"))
        .toString()
}

internal fun standInAdInfo(adUnitId: String) = AdInfo(adUnitId, StandInImpression(adUnitId).rawData)

/** Shown with its impression, then dismissed, each step on the main thread. */
internal fun showFullscreen(adUnitId: String, shown: () -> Unit, impression: (ImpressionData) -> Unit, dismissed: () -> Unit) {
    onMainThread {
        shown()
        impression(StandInImpression(adUnitId))
    }
    onMainThread(dismissed)
}
