/*
 * Serves as the SDK initialization callback for one native placement. On failure it logs the error
 * and passes it to the adapter's load callback. On success it creates the native ad and media
 * view, stores both on the adapter, configures the ad and starts the load.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.vungle2.InitializationCallback
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView

class VungleNativeAdLoader(
    val adapter: VungleNativeAdapter,
    val context: Context,
    val placementId: String,
    val adOptionsPosition: Int,
    val watermark: String?
) : InitializationCallback {
    override fun onInitializeError(error: AdError) {
        Log.d(
            VungleMediationAdapter.TAG,
            error.toString()
        )
        adapter.loadCallback.onFailure(error)
    }

    override fun onInitializeSuccess() {
        NativeAd(context, placementId).also { adapter.nativeAd = it }
        adapter.nativeAd.setAdOptionsPosition(adOptionsPosition)
        adapter.nativeAd.setAdListener(adapter)
        MediaView(context).also { adapter.mediaView = it }
        // TextUtils.isEmpty is true for null as well as for an empty string, so the assertion
        // below only runs on a non-null, non-empty watermark.
        if (!TextUtils.isEmpty(watermark)) {
            adapter.nativeAd.getAdConfig().setWatermark(watermark!!)
        }
        adapter.nativeAd.load(adapter.adMarkup)
    }
}
