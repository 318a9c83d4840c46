package app.paywall2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity

/**
 * Keeping the launcher in a ViewModel retains it across configuration changes.
 */
class PaywallViewModel(
    val revenueCatPaywallActivityLauncher: PaywallLauncherInterface = PaywallLauncher()
) : ViewModel() {

    /**
     * Shows the paywall of the configured one-time offer when [isOneTime], else of the
     * subscription; [paywallResultHandler] gets its result.
     */
    suspend fun showPaywall(activity: RevenueCatPaywallActivity, paywallResultHandler: RevenueCatPaywallActivity, isOneTime: Boolean) {
        LaunchPaywallJob(this, activity, paywallResultHandler, !isOneTime).run(viewModelScope)
    }
}
