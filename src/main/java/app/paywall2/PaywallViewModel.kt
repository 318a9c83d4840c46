package app.paywall2

import androidx.lifecycle.ViewModel

/**
 * Keeping the launcher in a ViewModel retains it across configuration changes.
 */
class PaywallViewModel(
    val revenueCatPaywallActivityLauncher: PaywallLauncherInterface
) : ViewModel() {

}
