package app.payment

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Billing backend (Google Play Billing or RevenueCat), picked by the payment config's
 * payment_provider.
 */
abstract class BillingClient {
    abstract fun initialize(context: Context)

    /** The store's product details for [productId], or null when the store has none. */
    abstract suspend fun queryPrice(productId: String): Any?

    /**
     * Buys [productId] of [productType] (BillingClient.ProductType.INAPP or SUBS); the callbacks
     * tell that the purchase is loading, succeeded or failed.
     */
    abstract suspend fun purchase(
        activity: Activity,
        productId: String,
        productType: String,
        onLoading: () -> Unit,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    )

    /** Whether a purchase makes the user premium; null when unknown. */
    abstract suspend fun restore(): Boolean?

    /** The premium state, and each change of it. */
    abstract fun observeState(): Flow<Boolean?>
}
