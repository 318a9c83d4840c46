/*
 * Acts as a no-argument callback for the one-time offer screen, with its behavior chosen by kind.
 * Kind 0 builds a SubscriptionViewModelFactory from the activity's application. Kind 1 handles the
 * close button: it logs the current product id, then starts OfferStartCoroutine in the activity's
 * lifecycle scope. Any other kind starts FreeTrialClickTask in the view model's own scope.
 */
package app.offer

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.subscription.FreeTrialClickTask
import app.billing.SubscriptionViewModelFactory
import com.android.billingclient.api.ProductDetails
import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity
import kotlinx.coroutines.launch

class OfferActionCallback(val activity: OfferOneTimePageActivity, val kind: Int) :
    Function0<Any?> {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                return SubscriptionViewModelFactory(activity.application)
            }

            1 -> {
                // Logging is skipped when no product details are loaded yet or the product id is
                // null, but the coroutine below is launched either way.
                val productDetails = activity.viewModel.currentProductDetails.value as ProductDetails?
                if (productDetails != null) {
                    val productId: String? = productDetails.productId
                    if (productId != null) {
                        activity.analytics.logEvent(
                            "offer_close_button_clicked",
                            "product_id",
                            productId
                        )
                    }
                }

                activity.lifecycleScope.launch(block = OfferStartCoroutine(activity))
            }

            else -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(block = FreeTrialClickTask(viewModel, activity, null))
            }
        }

        // Only kind 0 returns a value; kind 1 and every other kind return Unit.
        return Unit
    }
}
