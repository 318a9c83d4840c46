/*
 * Loads the one-time offer and the full-price product it is compared against, keeps the page state
 * in a StateFlow, and buys the selected product. The selection starts as the offer, so
 * startPurchase acts only after loadProducts has found one. The purchase callbacks set loading and
 * purchased, and closing the page logs the selected product and records leaveFromSplash.
 */
package onetime

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.payment.PaymentConfigSource
import app.payment.PaymentController
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class OfferOneTimeUiState(
    /** The one-time offer (sku) and the full-price product (full_price_sku) it is set against. */
    val offer: ProductDetails? = null,
    val fullPrice: ProductDetails? = null,
    val selected: ProductDetails? = null,
    val loading: Boolean = false,
    val purchased: Boolean = false,
    /** Set when the user leaves the page: whether it was opened from the splash. */
    val leaveFromSplash: Boolean? = null
)

/** The one-time offer page: the offer's price against the full price, and buying the offer. */
class OfferOneTimePageViewModel : ViewModel() {
    private val paymentController = PaymentController()
    private val analytics = AnalyticsTracker.getInstance()
    private val state = MutableStateFlow(OfferOneTimeUiState())
    val uiState: StateFlow<OfferOneTimeUiState> = state

    suspend fun loadProducts() {
        // With no config, the state keeps its defaults and nothing is selected.
        val config = PaymentConfigSource.configRepository().prepare() ?: return
        suspend fun details(sku: String) =
            if (sku.isEmpty()) null else config.paymentProvider.queryPrice(sku) as? ProductDetails
        val offer = details(config.oneTimeOffer.sku)
        // The offer is selected by default, so a null offer leaves nothing to buy.
        state.update { it.copy(offer = offer, fullPrice = details(config.oneTimeOffer.fullPriceSku), selected = offer) }
    }

    fun startPurchase(activity: Activity) {
        val product = state.value.selected ?: return
        // The click is logged before the billing flow starts, so it is counted whatever the
        // purchase outcome.
        analytics.logEvent("offer_free_trail_button_clicked", "product_id", product.productId)
        viewModelScope.launch {
            paymentController.startPurchase(
                activity,
                product.productId,
                { state.update { it.copy(loading = true) } },
                {
                    analytics.logEvent("in_app_purchase", "sku", product.productId)
                    state.update { it.copy(purchased = true) }
                }
            ) {}
            // Cleared after the billing call returns; purchased stays as the success callback set
            // it.
            state.update { it.copy(loading = false) }
        }
    }

    fun makeDiscountOffer(): ProductDetails? = state.value.offer

    fun selectProduct(product: ProductDetails) {
        state.update { it.copy(selected = product) }
    }

    fun handleCloseButtonClick(isFromSplashScreen: Boolean) {
        state.value.selected?.let { analytics.logEvent("offer_close_button_clicked", "product_id", it.productId) }
        state.update { it.copy(leaveFromSplash = isFromSplashScreen) }
    }
}
