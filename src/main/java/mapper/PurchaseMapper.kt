/*
 * Turns Billing Library purchases into PurchaseItem values, one per purchase, in order.
 */
package mapper

import com.android.billingclient.api.Purchase
import purchase.PurchaseItem

fun List<Purchase>.toItems(): List<PurchaseItem> =
    map { PurchaseItem(it.products, it.purchaseToken, it.purchaseState, it.isAcknowledged) }
