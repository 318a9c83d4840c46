/*
 * On each invoke returns the paywall activity's viewModelStore for mode 0, or its
 * defaultViewModelCreationExtras for any other mode.
 */
package app.paywall2

import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity

class ActivityStoreSupplier(
    private val store: RevenueCatPaywallActivity,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> store.viewModelStore
            else -> store.defaultViewModelCreationExtras
        }
    }
}
