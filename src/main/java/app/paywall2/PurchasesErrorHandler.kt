/*
 * Ends a pending suspendCoroutine after a RevenueCat error by logging it and resuming with a
 * normal value, null for offerings and false for customer info. This way fetchOffering and restore
 * return no package or not entitled instead of throwing.
 */
package app.paywall2

import logging.AppLogger as SdkLogger
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation

// mode 0 handles a failed offerings request, any other mode a failed customer info request
class PurchasesErrorHandler(
    private val continuation: Continuation<Any?>,
    private val mode: Int
) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        when (mode) {
            0 -> {
                SdkLogger.instance.error("Failed to get product: ${error.message}")
                continuation.resumeWith(Result.success(null))
            }
            else -> {
                SdkLogger.instance.error("Failed to get customer info: ${error.message}")
                continuation.resumeWith(Result.success(false))
            }
        }
    }
}
