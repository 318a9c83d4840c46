// Stand-in for RevenueCat Purchases (not served by any registry here): a subscription service with no server that answers unpaid (no offerings, no purchases) unless a test's own call sets PurchasesStandIn.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context

class Purchases private constructor() {
    /** Told each time the customer info changes. */
    @Volatile
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /** Device identifiers go to the RevenueCat server; there is none here. */
    fun collectDeviceIdentifiers() {
    }

    /** Subscriber attributes go to the RevenueCat server; there is none here. */
    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @Volatile
        private var instance: Purchases? = null

        /** Throws IllegalStateException before configure. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases has not been configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases().also { instance = it }

        internal val configuredInstance: Purchases?
            get() = instance
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String?) {
    class Builder(private val context: Context, private val apiKey: String?) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context.applicationContext ?: context, apiKey)
    }
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}

class PurchasesError(val message: String)

class CustomerInfo(val activeSubscriptions: Set<String>, val allPurchasedProductIds: Set<String>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: com.revenuecat.purchases.models.StoreProduct)

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}

/** What this stand-in answers; a test's own call may change it. */
object PurchasesStandIn {
    @Volatile
    @JvmStatic
    var offerings: Offerings = Offerings(null, emptyMap())

    @Volatile
    @JvmStatic
    var customerInfo: CustomerInfo = CustomerInfo(emptySet(), emptySet())
        set(value) {
            field = value
            Purchases.configuredInstance?.updatedCustomerInfoListener?.onReceived(value)
        }

    /** The customer info a purchase leads to; while null every purchase is cancelled by the user. */
    @Volatile
    @JvmStatic
    var purchaseOutcome: CustomerInfo? = null

    @JvmStatic
    fun reset() {
        offerings = Offerings(null, emptyMap())
        customerInfo = CustomerInfo(emptySet(), emptySet())
        purchaseOutcome = null
    }
}
