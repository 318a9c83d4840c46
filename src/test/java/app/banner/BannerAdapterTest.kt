/*
 * A Robolectric test that the banner adapter reports a bid response without bids through its
 * failure callback.
 */
package app.banner

import ads.AdTestSupport
import ads3.AdSizeRegistry
import ads3.SmallAdSize
import app.bidding.AdCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdapterTest {
    @Test
    fun aResponseWithoutBidsReachesTheCallbackAsAFailure() {
        val (activity, _) = AdTestSupport.screen()
        // At price 0.0 the local server makes no bid. The success callback throws, so any bid
        // fails the test.
        AdTestSupport.server.defaultPrice = 0.0
        var failure: Any? = null
        ApiFactory.getAdapter().loadBannerBid(
            activity, AdSizeRegistry("small", "banner", "Banner"), "No_Bid_Placement", "" to SmallAdSize.INSTANCE,
            AdCallback({ error("no bid expected") }, { failure = it }),
        )
        assertTrue(AdTestSupport.runUntil { failure != null })
    }
}
