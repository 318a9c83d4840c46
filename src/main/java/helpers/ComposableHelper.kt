package helpers

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.payment.PaymentConfigRepository
import com.android.billingclient.api.BillingClient
import kotlin.math.roundToInt
import products.additionalProductRequests
import products.productRequests
import request.ProductRequest

/** View helpers of the ad views, and the configured products by type. */
object ComposableHelper {
    /** True when the view is shown and some of it is on screen. */
    @JvmStatic
    fun isOnScreen(view: View): Boolean {
        val rect = Rect()
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** Buying any of the configured products makes the user premium. */
    suspend fun getSubscriptionProducts(source: PaymentConfigRepository): List<ProductRequest> =
        all(source).filter { it.productType == BillingClient.ProductType.SUBS }

    suspend fun getInAppProducts(source: PaymentConfigRepository): List<ProductRequest> =
        all(source).filter { it.productType == BillingClient.ProductType.INAPP }

    private suspend fun all(source: PaymentConfigRepository) =
        source.productRequests() + source.additionalProductRequests()
}
