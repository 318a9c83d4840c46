/*
 * Implements BillingClient on top of RevenueCat. initialize configures the shared Purchases
 * client, so it must run before the other calls, which all use Purchases.sharedInstance. purchase,
 * queryPrice and restore turn RevenueCat callbacks into suspend calls through suspendCoroutine,
 * with PurchasesErrorHandler and OfferingsResultHandler completing the continuation. Product
 * lookups go through fetchOffering. The subscription SKU comes from the payment config repository,
 * which UpdatedInfoCollector also reads for observeState.
 */
package app.paywall2

import android.app.Activity
import android.content.Context
import app.analytics2.FirebaseEventLogger
import app.payment.BillingClient
import app.payment.PaymentConfigSource
import app.properties.JedyProperties as SdkProperties
import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.googleProduct
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.suspendCoroutine

class RevenueCatBillingService : BillingClient() {

    private val remoteConfig: SdkProperties = SdkProperties.getInstance()
    private val debugLogging = false
    private val analyticsHelper: FirebaseEventLogger =
        FirebaseEventLogger()
    val repository = PaymentConfigSource.factory.create()

    override fun initialize(context: Context) {
        if (debugLogging) Purchases.logLevel = LogLevel.DEBUG

        val revenueCatKey = remoteConfig.getString("revenue_cat_google_play_public_key", null)
        val purchasesConfiguration = PurchasesConfiguration.Builder(context, revenueCatKey).build()
        Purchases.configure(purchasesConfiguration)
        Purchases.sharedInstance.collectDeviceIdentifiers()

        // Pass the Firebase app instance id to RevenueCat
        val setAppInstanceId: (String?) -> Unit = Purchases.sharedInstance::setFirebaseAppInstanceID
        // The instance id arrives asynchronously; if fetching it fails, RevenueCat is given null
        // instead.
        analyticsHelper.analytics.appInstanceId
            .addOnSuccessListener { setAppInstanceId(it) }
            .addOnFailureListener { setAppInstanceId(null) }

        // Restores purchases at start-up; both the result and the error are ignored.
        Purchases.sharedInstance.restorePurchasesWith({ }, { })
    }

    override suspend fun purchase(
        activity: Activity,
        productId: String,
        productType: String,
        onUserCancelled: () -> Unit,
        onPurchaseSuccess: () -> Unit,
        onErrorOccurredWhilePurchasing: () -> Unit
    ) {
        // When fetchOffering yields null, the method returns without starting a purchase; only the
        // success callback of purchaseWith calls back into the caller.
        val pkg = fetchOffering(productId)
        if (pkg != null) {
            val purchaseParams = PurchaseParams.Builder(activity, pkg).build()
            Purchases.sharedInstance.purchaseWith(purchaseParams, { _, _ -> }, { _, _ -> onPurchaseSuccess() })
        }
    }

    override suspend fun restore(): Boolean {
        // Customer info mode resumes with true when any subscription is active or the SKU is among
        // all purchased product ids, and errors resume with false, so the Boolean cast holds on
        // both paths.
        val sku = repository.prepare()?.subscription?.sku
        return suspendCoroutine<Any?> { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                PurchasesErrorHandler(continuation, 1),
                OfferingsResultHandler(sku, continuation, 1)
            )
        } as Boolean
    }

    /**
     * Returns the Google Play ProductDetails of the first package in the matching offering; null
     * when the offering, package or Google product is missing.
     */
    override suspend fun queryPrice(productId: String): ProductDetails? {
        val pkg = fetchOffering(productId)
        pkg?.product?.googleProduct?.productDetails?.let { return it }
        return null
    }

    /**
     * A non-empty productId selects offerings[productId], an empty one the current offering;
     * resolves to its first package, or null when there is none or the request fails.
     */
    suspend fun fetchOffering(productId: String): Package? {
        return suspendCoroutine<Any?> { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                PurchasesErrorHandler(continuation, 0),
                OfferingsResultHandler(productId, continuation, 0)
            )
        } as Package?
    }

    /**
     * Each collector registers a listener and first emits restore()'s result; distinctUntilChanged
     * drops repeats, so true, true, false emits true, false.
     */
    override fun observeState(): Flow<Boolean> =
        callbackFlow { UpdatedInfoCollector(this@RevenueCatBillingService).collect(this) }.distinctUntilChanged()

    companion object {
        // @Volatile plus the second null check inside synchronized means concurrent first calls to
        // getInstance create one instance.
        @Volatile
        var instance: RevenueCatBillingService? = null

        /** The one RevenueCat backend, made on first use. */
        @JvmName("sharedInstance")
        fun getInstance(): RevenueCatBillingService = instance ?: synchronized(this) {
            instance ?: RevenueCatBillingService().also { instance = it }
        }
    }
}
