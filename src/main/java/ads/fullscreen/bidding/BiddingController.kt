package ads.fullscreen.bidding

import android.app.Activity
import ad.display.AdCallbackRegistry
import ad.display.CollectionHolder
import app.auction.LossReason
import app.bidding.MixedBidCollector
import app.banner.AuctionNotifier
import app.coroutines.Dispatcher2
import ads3.VariantAdSizeBase
import app.mediation.MediationComponents as AdRepository
import app.postbid.PostBidder
import bidding.config.AdConfigProvider
import bidding.config.BiddingConfigLoader
import bidding.config.BiddingConfig
import java.util.LinkedHashSet
import java.util.Optional
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Runs one bidding round per placement: real-time bidders first, then post-bidders priced against
 * the best real-time bid. Shared through getInstance.
 */
class BiddingController {

    val dispatcher: CoroutineScope = Dispatcher2.scope
    val bidders = AdRepository()
    val callbacks = AdCallbackRegistry.getInstance()
    /**
     * The placements whose round is running: a set of its own, apart from the shown placements
     * of AdManager.
     */
    val loadingPlacements: CollectionHolder = CollectionHolder(0)

    val configLoader : BiddingConfigLoader = AdConfigProvider.getInstance()

    val postBidder : PostBidder = PostBidder()


    suspend fun runBidding(
        activity: Activity,
        config: BiddingConfig,
        placement: String,
        onPreloaded: () -> Boolean,
        extras: Optional<Any>,
    ) {

        // Check if we have any bidders to run
        if (config.bidders.isEmpty() && config.getActiveWaterfalls().isEmpty()) {
            AppLogger.log.error("📣 ❌ No bidders or post-bidders configured")
            callbacks.getCallback(placement).onFailure("No bidders configured")
            return
        }

        AppLogger.log.info("📣 Starting mixed-type real-time bidding process...")

        // Run the real-time bidders in parallel
        val collector = MixedBidCollector(
            request = config,
            adapters = bidders,
            activity = activity,
            adUnitId = placement
        )

        // coroutineScope suspends until the collector and any children it launches finish, so
        // bidResults holds every completed bid.
        val bidResults = coroutineScope { collector.run(this) }.filterNotNull()

        // A floor of 0.0 lets any post-bid win when no real-time bid came back. A throw from
        // post-bidding is the only failure signal.
        if (bidResults.isEmpty()) {
            AppLogger.log.info("📣 All real-time bids failed, trying post-bidding with zero price floor")
            try {
                postBidder.runPostBidding(
                    activity = activity,
                    config = config,
                    placementId = placement,
                    extras = extras,
                    originalBidPrice = 0.0,
                    onPreloaded = onPreloaded
                )
            } catch (_: Throwable) {
                AppLogger.log.error("📣 ❌ All bidders and post-bidding failed")
                callbacks.getCallback(placement).onFailure("All bidders and post-bidding failed")
            }

            return
        }

        // Find the highest real-time bid
        val highestBidResult = bidResults.maxByOrNull { it.bid.price }!!
        val highestBidderId = highestBidResult.bidder.network.networkName
        val highestBid = highestBidResult.bid
        AppLogger.log.info("📣 ✅ Highest bid: ${highestBid.price} from $highestBidderId")


        // Let the post-bidders try to beat the highest real-time bid
        val postBidSucceeded = try {
            postBidder.runPostBidding(
                activity = activity,
                config = config,
                placementId = placement,
                extras = extras,
                originalBidPrice = highestBid.price,
                onPreloaded = onPreloaded
            )
            true
        } catch (_: Throwable) {
            false
        }

        // On this path the real-time winner gets only a loss notice and no callback is fired from
        // here.
        if (postBidSucceeded) {
            // Post-bidding succeeded, so the highest real-time bidder is reported as outbid
            val notifier = highestBidResult.bidder as? AuctionNotifier
            notifier?.notifyLoss(highestBid.lossUrl, LossReason.LOST_TO_HIGHER_BID)
            return
        }

        // Use the highest real-time bid
        AppLogger.log.info("📣 Using highest real-time bidder: $highestBidderId with price: ${highestBid.price}")

        // Notify the highest bidder that they won the auction
        val highestBidderNotifier = highestBidResult.bidder as? AuctionNotifier
        // The win notice goes out before the show gate, so a winner can be notified even when its
        // ad is then not shown.
        highestBidderNotifier?.notifyWin(highestBid.winUrl)

        // Fullscreen ads are only shown when the caller allows it
        val adSize = highestBidResult.adType
        val requiresConfig = adSize is VariantAdSizeBase

        // Only VariantAdSizeBase ads consult onPreloaded, and it is evaluated now, after bidding.
        // Other ad types are shown straight away.
        if (requiresConfig && !onPreloaded()) {
            AppLogger.log.info("📣 ❌ Cannot show fullscreen ad, showWhenLoaded flag set to false")
            return
        }

        val didShow = highestBidResult.bidder.show(activity, adSize, placement)


        val callback = callbacks.getCallback(placement)
        if (didShow) {
            AppLogger.log.info("📣 ✅ Successfully showed ad from highest bidder: $highestBidderId")
            callback.onSuccess()
        } else {
            AppLogger.log.error("📣 ❌ Failed to show ad from highest bidder: $highestBidderId")
            callback.onFailure("Failed to show ad from highest bidder")
        }
    }

    fun startBidding(
        activity: Activity,
        placement: String,
        onPreloaded: () -> Boolean,
        extras: Optional<Any> = Optional.empty()
    ) {
        // Check if already loading
        @Suppress("UNCHECKED_CAST")
        val loading = loadingPlacements.storage as LinkedHashSet<String>
        if (!synchronized(loading) { loading.add(placement) }) {
            AppLogger.log.info("$placement ad is already loading. Current loading will be skipped.")
            return
        }

        AppLogger.log.info("📣 Starting bidding process for: $placement")

        // Returns at once. A config that is null or not a BiddingConfig ends the job with no
        // callback.
        dispatcher.launch {
            try {
                // Load the configuration for this placement ID
                val config = configLoader.loadConfig(placement) ?: return@launch

                runBidding(
                    activity = activity,
                    config = config,
                    placement = placement,
                    onPreloaded = onPreloaded,
                    extras = extras
                )

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Catches failures from both config loading and runBidding. Cancellation is
                // rethrown above.
                AppLogger.log.error("📣 ❌ Failed to load config for placement: $placement")
                callbacks.getCallback(placement).onFailure("Bidding failed for placement")
            } finally {
                synchronized(loading) { loading.remove(placement) }
            }
        }
    }


    /**
     * Load-only preload of [placement]: a bidding round whose fullscreen winner is kept loaded and
     * not shown; [bidRequestListener] hears when the round reaches its winner.
     */
    fun loadPlacement(activity: Activity, placement: String, bidRequestListener: () -> Unit) {
        dispatcher.launch {
            BiddingLoadCoroutine(placement, this@BiddingController, activity, bidRequestListener, Optional.empty())()
        }
    }

    /** A bidding round for a fullscreen [placement]; [onPreloaded] says whether the winner is shown. */
    fun showAd(activity: Activity, placement: String, onPreloaded: () -> Boolean) {
        startBidding(activity, placement, onPreloaded)
    }

    companion object {

        /**
         * Volatile so the unlocked first read in getInstance sees a fully built instance.
         */
        @Volatile
        @JvmField
        var instance: BiddingController? = null

        fun getInstance() : BiddingController {
            return instance ?: synchronized(this){
                instance ?: BiddingController().also { instance = it }
            }
        }
    }


}
