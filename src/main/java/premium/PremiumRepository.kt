/*
 * Stores premium entitlement as one boolean flag per product id in a preferences DataStore. The
 * known ids come from the payment loader's in-app and subscription lists. isPremium reports true
 * as soon as any known id has its flag set. The grant and remove methods write or delete those
 * flags with one edit per id and then emit on premiumChannel. That shared flow has no replay, so
 * only collectors already subscribed see each emission.
 */
package premium

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import helpers.ComposableHelper

import logging.AppLogger

import app.payment.PaymentConfigSource

import properties.DataStoreProvider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PremiumRepository {

    private val dataStore = DataStoreProvider.get()
    /**
     * Created once per repository and passed to both helper lookups in getProductIds.
     */
    private val productDatabase = PaymentConfigSource.factory.createLoader()

    // In-app product ids first, followed by subscription product ids.
    suspend fun getProductIds(): List<String> {
        val sortedSub = ComposableHelper.getSubscriptionProducts(productDatabase).map { it.productId }
        val sortedIn = ComposableHelper.getInAppProducts(productDatabase).map { it.productId }
        return sortedIn + sortedSub
    }

    /**
     * Flags are written for any id given, but isPremium only consults ids returned by
     * getProductIds, so a flag under an unknown id has no effect on status.
     */
    suspend fun applyPremiumForProducts(productIds: List<String>) {
        for (productId in productIds) {
            val key = booleanPreferencesKey(productId)
            dataStore.edit { prefs -> prefs[key] = true }
        }
        emitPremium()
        AppLogger.log("applyPremiumForProducts $productIds")
    }

    suspend fun isPremium(): Boolean {
        val productIds = getProductIds()
        // With no known products there is no key to check, so the answer is false without reading
        // the DataStore.
        if (productIds.isEmpty()) {
            AppLogger.log("isPremium ${false}")
            return false
        }
        for (productId in productIds) {
            val key = booleanPreferencesKey(productId)
            // first() takes the current preferences snapshot, and a missing key counts as false;
            // for ids [a, b] with only b set, a yields false, b yields true and the method returns
            // true.
            if (dataStore.data.map { prefs -> prefs[key] ?: false }.first()) {
                AppLogger.log("isPremium ${true}")
                return true
            }
        }
        AppLogger.log("isPremium ${false}")
        return false
    }

    /**
     * Only keys for currently known product ids are deleted; flags stored under any other id
     * remain.
     */
    suspend fun removeAllPremiumForProducts() {
        for (productId in getProductIds()) {
            val key = booleanPreferencesKey(productId)
            dataStore.edit { prefs -> prefs.remove(key) }
        }
        emitPremium()
        AppLogger.log("removeAllPremiumForProducts")
    }

    suspend fun removePremiumForProducts(productIds: List<String>) {
        for (productId in productIds) {
            val key = booleanPreferencesKey(productId)
            dataStore.edit { prefs -> prefs.remove(key) }
        }
        emitPremium()
        AppLogger.log("removePremiumForProducts $productIds")
    }

    /**
     * Fires after every grant or removal with the same value, so the value carries no status and
     * current state has to be read through isPremium.
     */
    val premiumChannel = MutableSharedFlow<Boolean>()
    suspend fun emitPremium(){
        premiumChannel.emit(true)
    }

}
