/*
 * Loads a banner by sending a bid request, rendering the first returned bid's markup in a web view
 * and reporting that bid to the caller. The whole sequence runs in one coroutine on the main
 * thread: size choice, request, web view setup, storage in the inherited state, then the callback.
 * A PaymentContinuation is run at once if the view is already visible, or otherwise handed to a
 * pair of one-shot layout and scroll listeners that share a flag. A second continuation is
 * attached for windows the creative opens. The single instance lives in the companion and is
 * created by ApiFactory.
 */
package app.banner

import ads.fullscreen.bidding.BaseAdLoader
import app.bidding.AdCallback
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import ad.display.AdCallbackRegistry
import app.ad.AdManager
import ads.network.AdNetwork
import ads3.AdSizeBase
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ad.display.DisplayAd
import ads3.LargeAdSize
import ads3.MrecAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo
import app.bid.Bid
import app.bidding.PaymentContinuation
import app.coroutines.Dispatcher2
import logging.AppLogger
import app.mixed.MultiRoleAdapter
import app.offer2.Transaction
import app.ui.isVisibleOnScreen
import app.ui.toPx
import app.viewlisteners.OnceLayoutListener
import app.viewlisteners.OnceScrollListener
import app.web.AdWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ortb.response.model.BidResponse

class BannerAdapter : BaseAdLoader() {
    private val config = AdCallbackRegistry.getInstance()
    private val coroutineScope = Dispatcher2.scope
    private val api = ApiFactory.createApi()
    /**
     * Builds the bid request from the activity and the chosen width and height.
     */
    private val loader2 = Transaction(2)
    private val cache = MultiRoleAdapter(4)

    /**
     * Marks the loader initialized and not loading right after base setup, so the first load does
     * not wait on any further preparation.
     */
    override fun initialize2(context: Context) {
        super.initialize2(context)

        initialized.set(true)
        loading.set(false)
    }

    override val network: AdNetwork get() = AdNetwork.NONE

    override fun loadBanner(
        activity: Activity,
        adType: VariantAdSizeOne,
        placement: String,
        callback: AdCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun loadInterstitial(
        activity: Activity,
        adType: VariantAdSizeTwo,
        placement: String,
        callback: AdCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun loadRewarded(
        activity: Activity,
        adType: AdSizeRegistry,
        placement: String,
        sizes: Pair<*, *>,
        callback: AdCallback
    ) {
        // WebView must be created and used on the main thread, so the request and all view work
        // run on Dispatchers.Main.
        coroutineScope.launch(Dispatchers.Main) {
            // Size comes from the second element of sizes: MrecAdSize gives 320x250, LargeAdSize
            // 320x100 and any other value 300x50.
            val (w, h) = when (sizes.second) {
                is MrecAdSize -> Pair(320, 250)
                is LargeAdSize -> Pair(320, 100)
                else -> Pair(300, 50)
            }

            // Any throw here or inside mapCatching ends in onFailure, including first() on an
            // empty seat or bid list and errors raised while building the view.
            runCatching {
                // Build the bid request for the chosen size
                val bidRequest = loader2.createBidRequest(activity, w, h)
                // The unit id is sent as the channel query and the literal 8 as the account query.
                return@runCatching api.requestBanner(bidRequest, adType.unitId, 8)
            }.mapCatching { response: BidResponse ->
                state.markLoading(adType.key, placement)

                // Get the first bid from that request
                val bid = response.seatBids.first().bids.first()

                // Create a web view for the creative
                val webView = AdWebView(activity).apply {
                    // Enables JavaScript and DOM storage for the creative and turns off file and
                    // content access. Multiple-window support pairs with the external window
                    // listener set below.
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        allowFileAccess = false
                        allowContentAccess = false
                        setSupportMultipleWindows(true)
                    }

                    // Uses the same w and h as the bid request, converted by toPx, so an
                    // MrecAdSize banner is laid out from 320 by 250.
                    layoutParams = FrameLayout.LayoutParams(
                        context.toPx(w),
                        context.toPx(h),
                        Gravity.CENTER_HORIZONTAL
                    )
                }

                // Scales the bid price by 1000, so a price of 1.25 gives 1250.0. Both
                // continuations receive this value.
                val responseAmount = bid.price * 1000

                // Load the creative markup
                webView.loadDataWithBaseURL(
                    null, bid.markup, "text/html", "UTF-8", null
                )

                val onceReady = PaymentContinuation(this@BannerAdapter, adType, bid, responseAmount)

                // Run once the web view is visible
                with(webView) {
                    // If the view is already on screen, the continuation runs immediately instead
                    // of waiting for a layout or scroll event.
                    if (isVisibleOnScreen()) {
                        onceReady()
                    } else {
                        // State shared by both one-shot listeners
                        val shared = Ref.BooleanRef()
                        // Both listeners hold the same BooleanRef, and the scroll listener is also
                        // given to the layout listener, so the two one-shot listeners work from
                        // one flag.
                        val scrollListener = OnceScrollListener(shared, webView, onceReady)
                        val onGlobal = OnceLayoutListener(
                            shared,
                            webView,
                            onceReady, scrollListener
                        )

                        // Layout and scroll events can each bring the view on screen, so both
                        // observers are registered.
                        viewTreeObserver.addOnGlobalLayoutListener(onGlobal)
                        viewTreeObserver.addOnScrollChangedListener(scrollListener)
                    }

                    // Handle windows opened by the creative
                    setExternalWindowOpenListener(
                        PaymentContinuation(this@BannerAdapter, placement, adType, responseAmount)
                    )
                }

                // Store the loaded ad for this placement
                val ad = DisplayAd(webView, AdManager(webView))
                // The ad is stored under the placement before onSuccess, so it already exists when
                // the caller acts on the bid.
                state.store(placement, ad, 0.0)

                // Report the bid to the caller
                callback.onSuccess(Bid(bid.price, bid.lossUrl, bid.winUrl))
            }.onFailure { e: Throwable ->
                AppLogger.error("Failed to load banner ad: ${e.message}")
                // A failure with a null message is reported as "Unknown error".
                callback.onFailure(e.message ?: "Unknown error")
            }
        }
    }

    override fun showAppOpen(activity: Activity, adType: VariantAdSizeOne, placement: String) {
        TODO("Not yet implemented")
    }

    override fun showInterstitial(activity: Activity, adType: VariantAdSizeTwo, placement: String) {
        TODO("Not yet implemented")
    }

    override fun loadWithSize(
        adType: CustomAdSize,
        placement: String,
        index: Int,
        callback: AdCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun release() {
        // NOOP
    }

    override fun loadAppOpen(
        activity: Activity,
        adType: VariantAdSizeThree,
        placement: String,
        callback: AdCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun showRewarded(
        activity: Activity,
        adType: VariantAdSizeThree,
        placement: String
    ) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Volatile so that the instance written under ApiFactory's lock is visible to threads that
         * read it without locking.
         */
        @Volatile
        var instance: BannerAdapter? = null
    }
}
