// Stand-in for Google Play Billing (not served by any registry here): a store client that connects at once and answers from StoreStandIn, which is empty (unpaid) unless a test fills it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BillingClient {
    abstract val isReady: Boolean

    /** Reports OK to the listener on the main thread; the client is ready from then on. */
    abstract fun startConnection(listener: BillingClientStateListener)

    /**
     * Answers StoreStandIn.billingFlowResponseCode (USER_CANCELED unless a test set it) and hands the
     * same result to the PurchasesUpdatedListener on the main thread, with the store's purchases of
     * the flow's products when it is OK.
     */
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor(context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build(): BillingClient = StandInClient(listener)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

private class StandInClient(private val listener: PurchasesUpdatedListener?) : BillingClient() {
    @Volatile
    private var ready = false

    override val isReady: Boolean
        get() = ready

    override fun startConnection(listener: BillingClientStateListener) {
        Handler(Looper.getMainLooper()).post {
            ready = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")
        val result = BillingResult(StoreStandIn.billingFlowResponseCode)
        val ids = params.productDetailsParamsList.map { it.productDetails.productId }
        StoreStandIn.recordFlow(ids)
        val purchases = if (result.responseCode == BillingResponseCode.OK) StoreStandIn.purchasesOf(ids) else null
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(result, purchases) }
        return result
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this

        fun enablePrepaidPlans(): Builder = this

        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
