/*
 * Gives every MaxRewardedAdListener callback an empty body, so subclasses override only the events
 * they handle. Any event not overridden, including onUserRewarded, is dropped without effect.
 */
package ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

abstract class RewardedAdListenerBase : MaxRewardedAdListener {
  override fun onAdClicked(ad: MaxAd) {
  }

  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
  }

  override fun onAdDisplayed(ad: MaxAd) {
  }

  override fun onAdHidden(ad: MaxAd) {
  }

  override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
  }

  override fun onAdLoaded(ad: MaxAd) {
  }

  override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
  }
}
