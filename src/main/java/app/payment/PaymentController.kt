package app.payment

import android.app.Activity
import com.android.billingclient.api.BillingClient.ProductType

/**
 * The app's purchase state and purchases for the rest of the SDK, through the backend that the
 * payment config names.
 */
class PaymentController {
    private val repository = PaymentConfigSource.configRepository()

    /** Whether a purchase made the user premium; without a payment config nobody is. */
    suspend fun isPremium(): Boolean = repository.prepare()?.paymentProvider?.restore() == true

    /** Buys the one-time product [productId]. */
    suspend fun startPurchase(activity: Activity, productId: String, onLoading: () -> Unit, onSuccess: () -> Unit, onFailed: () -> Unit) {
        val provider = repository.prepare()?.paymentProvider ?: return onFailed()
        provider.purchase(activity, productId, ProductType.INAPP, onLoading, onSuccess, onFailed)
    }

    /** Subscribes to [productId]. */
    suspend fun startSubscription(activity: Activity, productId: String, onLoading: () -> Unit, onSuccess: () -> Unit, onFailed: () -> Unit) {
        val provider = repository.prepare()?.paymentProvider ?: return onFailed()
        provider.purchase(activity, productId, ProductType.SUBS, onLoading, onSuccess, onFailed)
    }
}
