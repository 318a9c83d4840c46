// Stand-in for RevenueCat Purchases (not served by any registry here): the lambda forms of its calls, answered at once from PurchasesStandIn.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(PurchasesStandIn.offerings)
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(PurchasesStandIn.customerInfo)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(PurchasesStandIn.customerInfo)
}

/** Cancelled by the user (onError with true) unless a test set PurchasesStandIn.purchaseOutcome. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) {
    val outcome = PurchasesStandIn.purchaseOutcome
        ?: return onError(PurchasesError("Purchase was cancelled."), true)
    PurchasesStandIn.customerInfo = outcome
    onSuccess(StoreTransaction(listOf(purchaseParams.packageToPurchase.product.id)), outcome)
}
