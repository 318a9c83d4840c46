/*
 * Keeps the user's premium status in step with Google Play Billing: it connects a billing client,
 * loads product details into a cache, launches purchase flows, and acknowledges or revokes
 * purchases through PremiumRepository. The client's listener sends store updates to
 * onPurchasesUpdated, and purchase queries run through queryPurchases; both paths go through
 * processPurchases, which decides per purchase whether to grant or remove premium. Product lookups
 * go through fetchProductDetails, which fills productCache by running both request lists with
 * retrying queryProductDetails calls. The companion object holds one shared instance, created
 * lazily under a lock.
 */
package app.suspend

import android.app.Activity
import android.content.Context
import app.payment.BillingClient
import app.payment.PaymentConfigSource
import app.context.AppContextProvider
import billingresult.logResponseCode
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import connection.BillingConnectionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import logging.AppLogger
import mapper.toItems
import premium.PremiumRepository
import premium.PremiumStatusEmitter
import premiumflow.PremiumFlowCollector
import premiumsource.PremiumFlowSource
import app.billing2.PricingPhase
import product.ProductInfo
import products.additionalProductRequests
import products.productRequests
import app.properties.JedyProperties as PropertiesHolder
import purchase.PriceInfo
import purchase.PurchaseItem
import request.ProductRequest
import app.coroutines.Dispatcher2
import app.subscription2.SubscriptionModel
import java.util.concurrent.ConcurrentHashMap
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.random.Random

class BillingManager : BillingClient() {
    private val applicationScope = Dispatcher2.scope
    private val context = AppContextProvider.appContext()
    // Flag passed along when billing response codes are checked
    private val enabled = synchronized(PropertiesHolder.getInstance()) { false }
    private val premiumRepository = PremiumRepository()
    private val config = PaymentConfigSource.factory.productSource()

    override suspend fun restore(): Boolean? {
        return premiumRepository.isPremium()
    }

    override fun observeState(): Flow<Boolean?> {
        val flows: Array<out Flow<Boolean?>> = arrayOf(
            PremiumFlowCollector(
                PremiumStatusEmitter(
                    repository = premiumRepository
                )
            ),
            premiumRepository.premiumChannel.transformLatest(
                PremiumFlowSource(premiumRepository)
            )
        )
        // Both sources are collected at the same time, and values from either reach the collector
        // in arrival order, with no deduplication.
        return merge(*flows)
    }

    override suspend fun purchase(
        activity: Activity,
        productId: String,
        productType: String,
        onLoading: () -> Unit,
        onComplete: () -> Unit,
        onFailed: () -> Unit
    ) {
        // When the client is not connected, a fresh client is built and a connection started, and
        // the call returns before onLoading or any other callback runs; the caller must call
        // purchase again once connected.
        if (!billingClient.isReady) {
            billingClient = createBillingClient()
            initialize(context)
            return
        }
        onLoading.invoke()

        // A missing product reloads both request lists, each with up to five retries, and then
        // returns with no callback invoked.
        val product = fetchProductDetails(productId) ?: run {
            queryProductDetails(
                requests = config.productRequests(),
                retryCount = 0,
                maxRetries = 5
            )
            queryProductDetails(
                requests = config.additionalProductRequests(),
                retryCount = 0,
                maxRetries = 5
            )
            return
        }

        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.details)

        if (productType == com.android.billingclient.api.BillingClient.ProductType.SUBS) {
            // Subscriptions need an offer token: one found with true is preferred, then one found
            // with false; if neither exists, error throws IllegalStateException out of purchase.
            val offerToken = product.findOfferToken(
                product.productId,
                true
            ) ?: product.findOfferToken(
                product.productId,
                false
            ) ?: error(
                "Offer not available, please check your " +
                        "Play store setup for " +
                        "${product.productId} - ${product.name}"
            )
            productParamsBuilder.setOfferToken(offerToken)
        }

        val params = listOf(
            productParamsBuilder.build()
        ).let {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(it)
        }.build()
        val billingResult = billingClient.launchBillingFlow(
            activity, params
        ).logResponseCode("launchBillingFlow", enabled)
        // A result of 0 only means the flow launched; the outcome also arrives separately through
        // onPurchasesUpdated, so purchases can be processed on both paths.
        if (billingResult == 0) {
            queryPurchases(
                productTypes = arrayOf(productType),
                onComplete = onComplete
            )
        } else {
            onFailed.invoke()
        }
    }

    /**
     * Property initializers run in declaration order, so context is already set when this first
     * client is built.
     */
    private var billingClient: com.android.billingclient.api.BillingClient = createBillingClient()

    /**
     * Each client routes store purchase updates to onPurchasesUpdated and accepts pending
     * purchases for one-time products and prepaid plans.
     */
    private fun createBillingClient(): com.android.billingclient.api.BillingClient =
        com.android.billingclient.api.BillingClient.newBuilder(context)
            .setListener(
                { result, purchases -> onPurchasesUpdated(result, purchases) }
            )
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()
            )
            .build()

    override suspend fun queryPrice(productId: String): Any? {
        // Returns the raw ProductDetails held in the cached ProductInfo, or null when the product
        // cannot be loaded.
        return fetchProductDetails(productId)?.details
    }

    override fun initialize(context: Context) {
        // Skipping an already ready client avoids opening a second connection; connection events
        // go to BillingConnectionListener with this manager.
        if (billingClient.isReady) return
        billingClient.startConnection(
            BillingConnectionListener(this@BillingManager)
        )
    }

    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        if (!billingClient.isReady) return false
        val ackPurchaseResult = billingClient
            .acknowledgePurchase(
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
            )
        // Only response code 0 counts as acknowledged; a client that is not ready gives false
        // without calling the store.
        return ackPurchaseResult.logResponseCode("acknowledgePurchase", enabled) == 0
    }

    private suspend fun processPurchases(
        purchases: List<PurchaseItem>,
        onNonConsumableProductsPurchased: suspend (List<String>) -> Unit,
        onConsumableProductsPurchased: suspend (PurchaseItem) -> Unit,
        onCompleted: suspend () -> Unit
    ) {
        // Only an empty list reaches onCompleted; a non-empty list never calls it.
        if (purchases.isNullOrEmpty()) {
            onCompleted()
            return
        }

        purchases.forEach { purchase ->
            when {
                // Already acknowledged purchased items are passed straight through, so repeated
                // queries report them again each time.
                purchase.isAcknowledged &&
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                    onConsumableProductsPurchased(purchase)
                }

                !purchase.isAcknowledged
                        && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                    // If acknowledging fails, the item is skipped: neither callback runs for it.
                    val isPurchaseAcknowledgement = acknowledgePurchase(
                        purchase.purchaseToken
                    )
                    if (isPurchaseAcknowledgement) {
                        onConsumableProductsPurchased(purchase)
                    }
                }

                else -> {
                    // Any state other than PURCHASED, such as pending, hands that purchase's
                    // product ids to the revoke callback.
                    onNonConsumableProductsPurchased(purchase.products)
                }
            }
        }
    }

    private suspend fun queryPurchases(
        productTypes: Array<String>,
        onComplete: () -> Unit
    ) {
        if (!billingClient.isReady) return
        // Product types are queried one after another, so one call waits for all of them.
        val results = productTypes.map { productType ->
            val purchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            )
            purchasesResult
        }
        // Results with a non-zero code are dropped; if every result fails, nothing is processed
        // and onComplete is never called.
        results.filter { purchasesResult ->
            purchasesResult.billingResult.logResponseCode("processPurchases", enabled) == 0
        }.takeIf { it.isNotEmpty() }?.let { list ->
            val purchases = mutableListOf<Purchase>().apply {
                list.forEach { purchaseResult ->
                    addAll(purchaseResult.purchasesList)
                }
            }.toItems()
            AppLogger.d("processPurchases for purchases $purchases")
            // Here onComplete runs once per purchased item, and an empty purchase list removes
            // premium through removeAllPremiumForProducts.
            processPurchases(
                purchases = purchases,
                onNonConsumableProductsPurchased = premiumRepository::removePremiumForProducts,
                onConsumableProductsPurchased = {
                    onComplete()
                },
                onCompleted = premiumRepository::removeAllPremiumForProducts
            )
        }
    }

    /**
     * The store's answer to a billing flow: each purchased product, once acknowledged, makes the
     * user premium; a pending one does not.
     */
    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Any non-zero code, such as a cancelled flow, leaves premium state unchanged.
        if (result.logResponseCode("onPurchase", enabled) != 0) return
        // The listener is not a suspend function, so processing runs on the application scope,
        // where acknowledgement can suspend.
        applicationScope.launch {
            processPurchases(
                purchases = purchases.orEmpty().toItems(),
                onNonConsumableProductsPurchased = premiumRepository::removePremiumForProducts,
                onConsumableProductsPurchased = { premiumRepository.applyPremiumForProducts(it.products) },
                onCompleted = {}
            )
        }
    }

    /**
     * Keyed by product id and filled only by queryProductDetails; entries are added or overwritten
     * but never removed here.
     */
    val productCache: ConcurrentHashMap<String, ProductInfo> = ConcurrentHashMap()

    private suspend fun fetchProductDetails(productId: String): ProductInfo? {
        return if (productCache.isNotEmpty()
            && productCache.containsKey(productId)
        ) {
            productCache[productId]
        } else {
            // Both lists are loaded even when the id belongs to only one of them; the lookup
            // afterwards yields null if neither contained it.
            queryProductDetails(
                requests = config.productRequests(),
                retryCount = 0,
                maxRetries = 5
            )
            queryProductDetails(
                requests = config.additionalProductRequests(),
                retryCount = 0,
                maxRetries = 5
            )
            productCache[productId]
        }
    }

    private fun ProductDetails.toProductInfo(): ProductInfo {
        val oneTimePurchaseOfferDetails = this.oneTimePurchaseOfferDetails
        // For products without a one-time offer these three values are null, so PriceInfo holds
        // only nulls.
        val formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice
        val priceCurrencyCode = oneTimePurchaseOfferDetails?.priceCurrencyCode
        val priceAmountMicros = oneTimePurchaseOfferDetails?.priceAmountMicros
        val priceInfo = PriceInfo(
            formattedPrice = formattedPrice,
            priceCurrencyCode = priceCurrencyCode,
            priceAmountMicros = priceAmountMicros
        )
        // Null for products with no subscription offers; otherwise there is one SubscriptionModel
        // per offer, each keeping its pricing phases in store order.
        val subscriptionOfferDetailsList = this.subscriptionOfferDetails?.map {
            SubscriptionModel(
                productId = this.productId,
                basePlanId = it.basePlanId,
                offerId = it.offerId,
                offerTags = it.offerTags,
                offerToken = it.offerToken,
                pricingPhases = it.pricingPhases.pricingPhaseList.map { pricingPhase ->
                    PricingPhase(
                        billingPeriod = pricingPhase.billingPeriod,
                        formattedPrice = pricingPhase.formattedPrice,
                        currencyCode = pricingPhase.priceCurrencyCode,
                        billingCycleCount = pricingPhase.billingCycleCount,
                        priceAmountMicros = pricingPhase.priceAmountMicros,
                        recurrenceMode = pricingPhase.recurrenceMode
                    )
                }
            )
        }
        return ProductInfo(
            productId = productId,
            productType = this.productType,
            name = this.name,
            description = this.description,
            title = this.title,
            priceInfo = priceInfo,
            subscriptionOfferDetailsData = subscriptionOfferDetailsList,
            details = this
        )
    }

    private suspend fun queryProductDetails(
        requests: List<ProductRequest>,
        retryCount: Int,
        maxRetries: Int
    ) {
        if (requests.isNullOrEmpty()) return
        val products = requests.map { item ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(item.productId)
                .setProductType(item.productType)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
        // A thrown exception becomes null here and is then treated like a failed response, which
        // leads to a retry.
        val productDetailsResult = runCatching {
            billingClient
                .queryProductDetails(
                    queryProductDetailsParams.build()
                )
        }.getOrNull()
        val productDetailsData: List<ProductInfo> = if (
            productDetailsResult != null
            && productDetailsResult.billingResult.logResponseCode(
                "queryProductSubsDetails", enabled
            ) == 0
        ) {
            // Any non-empty result ends the retries, even if it lacks a product the caller wanted.
            productDetailsResult.productDetailsList?.map { it.toProductInfo() }.orEmpty()
        } else {
            emptyList()
        }

        // Retry with exponential backoff if no products found and retries remaining
        if (productDetailsData.isEmpty() && retryCount < maxRetries) {
            // For example, retryCount 3 gives 8000 ms capped to 5000, and the jitter makes the
            // wait fall between 5000 and 5999 ms; with maxRetries 5 the base waits total 17 s.
            val baseDelay = min((1L shl retryCount) * 1000L, 5000L) // 1s, 2s, 4s, then capped at 5s
            val jitter = Random.nextLong(0L, 1000L)
            val delayTime = baseDelay + jitter
            AppLogger.d("Retry attempt ${retryCount + 1}/$maxRetries with delay ${delayTime}ms")
            delay(delayTime)
            // Each retry is a recursive call, so there are at most maxRetries + 1 nested calls.
            queryProductDetails(requests = requests, retryCount = retryCount + 1, maxRetries = maxRetries)
            return
        }

        // Cache the products that were found
        if (productDetailsData.isNotEmpty()) {
            AppLogger.d("Billing available products $productDetailsData")
            productDetailsData.forEach {
                // A later result with the same product id replaces the earlier entry.
                productCache[it.productId] = it
            }
        }
    }

    companion object {
        @JvmField
        val oneTimeProductPattern = Regex("onetime|one_time")

        /**
         * Volatile lets a thread that sees a non-null value outside the lock also see the fully
         * built manager.
         */
        @Volatile
        private var INSTANCE: BillingManager? = null

        /** The lock that [init] and the payment config's provider creation share. */
        val lock: Any get() = this

        /**
         * The setter does not take the lock; assigning null makes the next init build a new
         * manager.
         */
        var instance: BillingManager?
            get() = INSTANCE
            set(value) {
                INSTANCE = value
            }

        /**
         * Double-checked locking: the unlocked check skips the lock once an instance exists, and
         * the locked recheck stops two threads from both constructing one.
         */
        fun init(): BillingManager? {
            if (INSTANCE == null) {
                // In the companion, this is the same object that lock returns.
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = BillingManager()
                    }
                }
            }
            return INSTANCE
        }
    }
}
