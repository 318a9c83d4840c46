/*
 * Fetches a placement's bidding configuration and runs the bidding with it. While the bidding
 * runs, the placement sits in the controller's shared loading set, and every path removes it
 * again. A missing configuration or a thrown exception is reported through the placement's
 * onAdFailed callback, while cancellation is rethrown.
 */
package ads.fullscreen.bidding

import android.app.Activity
import logging.AppLogger
import java.util.Optional
import kotlin.coroutines.cancellation.CancellationException

class BiddingLoadCoroutine(
    private val placement: String,
    private val manager: BiddingController,
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val extras: Optional<Any>
) {
    /**
     * No Exception but cancellation escapes: a missing configuration and thrown errors both reach the placement's
     * onAdFailed.
     */
    suspend operator fun invoke() {
        val loading = manager.loadingPlacements

        try {
            AppLogger.debug("📣 Fetching bidding configuration for: $placement")
            val config = manager.configLoader.loadConfig(placement)

            // When the configuration is found, runBidding gets onSuccess wrapped in a lambda that
            // calls it and always returns false.
            if (config != null) {
                AppLogger.debug("📣 ✅ Configuration loaded with ${config.bidders.size} bidders and ${config.getActiveWaterfalls().size} post-bidders")
                // The set is guarded by locking its own storage object, so any other code touching
                // it must lock the same object.
                synchronized(loading.storage) { (loading.storage as MutableSet<String>).add(placement) }

                // Continue with the bidding process...
                manager.runBidding(activity, config, placement, { onSuccess(); false }, extras)
            } else {
                AppLogger.error("📣 ❌ Bidding configuration not found: $placement")
                manager.callbacks.getCallback(placement).onAdFailed("Configuration not found")
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // ad failure.
            throw e
        } catch (e: Exception) {
            AppLogger.exception(e, "📣 ❌ Error loading ad with bidding for placement: $placement")
            // An exception without a message is reported as "Unknown error".
            manager.callbacks.getCallback(placement).onAdFailed(e.message ?: "Unknown error")
        } finally {
            // Runs on every path, including cancellation; when the configuration was missing, the
            // placement was never added and the removal changes nothing.
            synchronized(loading.storage) { (loading.storage as MutableSet<String>).remove(placement) }
        }
    }
}
