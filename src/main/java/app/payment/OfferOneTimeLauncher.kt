/*
 * Starts the one-time offer screen for whichever billing backend the payment config names, passing
 * along whether the call came from the splash screen.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity
import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the one-time offer: the RevenueCat paywall's one-time offering, or the one-time offer page. */
class OfferOneTimeLauncher(
    private val navigator: PaymentNavigator,
    private val activity: Activity,
    private val fromSplash: Boolean
) {
    suspend operator fun invoke() {
        // isRevenueCat reads the payment config through prepare, which may decode it and
        // initialize the backend, so invoke must suspend.
        val intent = if (navigator.isRevenueCat()) {
            // The RevenueCat paywall also serves the regular offer, so IS_ONE_TIME tells it to
            // show the one-time offering.
            Intent(activity, RevenueCatPaywallActivity::class.java)
                .putExtra(RevenueCatPaywallActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
                .putExtra(RevenueCatPaywallActivity.IS_ONE_TIME, true)
        } else {
            Intent(activity, OfferOneTimePageActivity::class.java)
                .putExtra(OfferOneTimePageActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
        }
        // startActivity runs on the main thread because invoke may be called from any dispatcher.
        withContext(Dispatchers.Main) { activity.startActivity(intent) }
    }
}
