// Stand-in for Google Play Billing (not served by any registry here): a purchase the user owns; the public constructor lets a test build one.
package com.android.billingclient.api

class Purchase @JvmOverloads constructor(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    isAcknowledged: Boolean = false,
) {
    /** Becomes true when acknowledgePurchase succeeds for this purchase's token. */
    @Volatile
    var isAcknowledged: Boolean = isAcknowledged
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
