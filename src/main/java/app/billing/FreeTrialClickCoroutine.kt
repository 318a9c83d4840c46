/*
 * Handles the free-trial button: it loads the config, logs a click event with the one-time offer's
 * product id and starts an in-app purchase through the view model. Loading is stopped whether the
 * purchase call returns or throws.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class FreeTrialClickCoroutine(
    val viewModel: SubscriptionViewModel,
    val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = viewModel.config.load()
        // A missing config or offer gives an empty product id, which is still logged and passed to
        // onPurchased.
        val productId = config?.oneTimeOffer?.sku ?: ""
        viewModel.analytics.logEvent("offer_free_trail_button_clicked", "product_id", productId)
        try {
            viewModel.purchaseDataSource.startPurchase(
                activity,
                "inapp",
                viewModel::setLoading,
                { viewModel.onPurchased(productId) },
                { }
            )
            viewModel.stopLoading()
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.stopLoading()
        }
    }
}
