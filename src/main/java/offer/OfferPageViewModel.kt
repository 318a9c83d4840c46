/*
 * Loads the configured subscription and one-time offer, keeps the page's state in a StateFlow, and
 * buys the chosen product. loadProducts fills products and picks the first one as selected.
 * startPurchase reads that selection, so it does nothing until a product is set. The purchase
 * callbacks move loading and purchased, and leaving the page records leaveFromSplash for the
 * screen to act on.
 */
package offer

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.payment.PaymentConfigSource
import app.payment.PaymentController
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each change goes through state.update with copy, so any field not named keeps its value.
 */
data class OfferPageUiState(
    /** The store's details of the configured subscription and one-time offer, in that order. */
    val products: List<ProductDetails> = emptyList(),
    val selected: ProductDetails? = null,
    val isProUserOfferRequired: Boolean = false,
    /** A purchase is running. */
    val loading: Boolean = false,
    val purchased: Boolean = false,
    /** Set when the user leaves the page: whether it was opened from the splash. */
    val leaveFromSplash: Boolean? = null
)

/** The offer page: the configured products with their store prices, and buying the selected one. */
class OfferPageViewModel : ViewModel() {
    private val paymentController = PaymentController()
    private val analytics = AnalyticsTracker.getInstance()
    private val state = MutableStateFlow(OfferPageUiState())
    val uiState: StateFlow<OfferPageUiState> = state

    suspend fun loadProducts(isProUserOfferRequired: Boolean) {
        val config = PaymentConfigSource.configRepository().prepare()
        // A missing config, a missing offer, an empty sku or a price result that is not
        // ProductDetails drops out, so products holds zero, one or two entries.
        val products = listOfNotNull(config?.subscription?.sku, config?.oneTimeOffer?.sku)
            .filter { it.isNotEmpty() }
            .mapNotNull { config?.paymentProvider?.queryPrice(it) as? ProductDetails }
        state.update {
            // selected is the subscription when it resolved, else the one-time offer, and null
            // when the list is empty.
            it.copy(products = products, selected = products.firstOrNull(), isProUserOfferRequired = isProUserOfferRequired)
        }
    }

    fun startPurchase(activity: Activity) {
        val product = state.value.selected ?: return
        viewModelScope.launch {
            val onLoading = { state.update { it.copy(loading = true) } }
            val onSuccess = { onPurchased(product.productId) }
            // The product's own type picks the billing call: SUBS goes to startSubscription, and
            // any other type goes to startPurchase.
            if (product.productType == ProductType.SUBS) {
                paymentController.startSubscription(activity, product.productId, onLoading, onSuccess) {}
            } else {
                paymentController.startPurchase(activity, product.productId, onLoading, onSuccess) {}
            }
            // This runs after the billing call returns. copy changes only loading, so a purchased
            // flag set by the success callback stays set.
            state.update { it.copy(loading = false) }
        }
    }

    private fun onPurchased(productId: String) {
        analytics.logEvent("in_app_purchase", "sku", productId)
        state.update { it.copy(purchased = true) }
    }

    /** The discount: the one-time offer beside the subscription. */
    fun makeDiscountOffer(): ProductDetails? = state.value.products.firstOrNull { it.productType == ProductType.INAPP }

    fun selectProduct(product: ProductDetails) {
        state.update { it.copy(selected = product) }
    }

    fun handleTryLimitedVersionButtonClick(isFromSplashScreen: Boolean) {
        state.update { it.copy(leaveFromSplash = isFromSplashScreen) }
    }

    fun sendAnalyticsForPaywallOpen() {
        analytics.logEvent("paywall_open")
    }
}
