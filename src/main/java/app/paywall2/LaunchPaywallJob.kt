/*
 * Holds the arguments of one paywall launch and, when run, passes them to the view model's
 * launcher.
 */
package app.paywall2

import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity
import kotlinx.coroutines.CoroutineScope

class LaunchPaywallJob(
    private val viewModel: PaywallViewModel,
    private val activity: RevenueCatPaywallActivity,
    private val resultHandlerActivity: RevenueCatPaywallActivity,
    private val isFinishingTask: Boolean
) {
    /**
     * The launcher must be a PaywallLauncher, else the cast throws ClassCastException.
     */
    suspend fun run(scope: CoroutineScope) {
        (viewModel.revenueCatPaywallActivityLauncher as PaywallLauncher).launchPaywall(activity, resultHandlerActivity, isFinishingTask)
    }
}
