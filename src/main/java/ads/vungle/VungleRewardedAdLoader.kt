/*
 * Serves as the SDK initialization callback for one rewarded placement. On an initialization error
 * it logs a warning and forwards the error to the adapter's load callback. On success it creates
 * and stores the rewarded ad, listens through the adapter and loads it with the markup.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.vungle2.InitializationCallback
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd

class VungleRewardedAdLoader(
    val adapter: VungleRewardedAdapter,
    val context: Context,
    val placementId: String,
    val adConfig: AdConfig,
    val userId: String?,
    val adMarkup: String?
) : InitializationCallback {
    override fun onInitializeError(error: AdError) {
        Log.w(
            VungleMediationAdapter.TAG,
            error.toString()
        )
        adapter.loadCallback.onFailure(error)
    }

    override fun onInitializeSuccess() {
        RewardedAd(context, placementId, adConfig).also {
            adapter.rewardedAd = it
        }
        adapter.rewardedAd.setAdListener(adapter)
        // For a null or empty user id, setUserId is not called at all.
        if (!TextUtils.isEmpty(userId)) {
            adapter.rewardedAd.setUserId(userId!!)
        }
        adapter.rewardedAd.load(adMarkup)
    }
}
