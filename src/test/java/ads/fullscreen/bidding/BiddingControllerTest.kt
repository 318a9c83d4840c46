/*
 * Robolectric tests of BiddingController rounds. Each test sets a placement config through Remote
 * Config, sets the price the local bid server bids, and starts a round. It then reads the ad
 * handed to the waiting container and the requests and win or loss notices the server recorded.
 * Request counts are taken before each round, so only that round's requests are inspected.
 */
package ads.fullscreen.bidding

import ad.display.AdCallbackRegistry
import ad.display.AdEventListener
import ad.display.DisplayAd
import ads.AdTestSupport
import app.web.AdWebView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yandex.mobile.ads.banner.BannerAdView
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import preload.PreloadedAdLauncher
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiddingControllerTest {
    /** A placement config from Remote Config, and a container waiting for its display ad. */
    private fun placement(name: String, json: String): () -> DisplayAd? {
        // A minimum fetch interval of zero lets fetchAndActivate take the new value at once
        // instead of keeping an earlier fetch.
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
            setRemoteValues(mapOf(name to json))
            fetchAndActivate()
        }
        var shown: DisplayAd? = null
        // AdRepository.fetchAd looks up a listener stored under the placement name in
        // pendingCallbacks and hands it the loaded display ad. The returned lambda reads what this
        // listener received, which stays null until then.
        AdCallbackRegistry.getInstance().pendingCallbacks[name] = AdEventListener { shown = it }
        return { shown }
    }

    @Test
    fun postBidBeatsTheOrtbBidWhichGetsItsLossNotice() {
        val (activity, _) = AdTestSupport.screen()
        // At 1.5 the ORTB bid is expected to lose to the Yandex post-bid banner.
        AdTestSupport.server.defaultPrice = 1.5
        val shown = placement(
            "Round_Test_Bidder_AdUnits",
            """{"bidders":[{"name":"bidding_partner","ad_unit":"mrec","ad_type":"banner"}],
               "post_bidding":[{"name":"yandex","ad_unit":"R-M-POST-1","ad_type":"banner"}],"ad_size":"mrec"}""",
        )
        val before = AdTestSupport.server.requests.size
        BiddingController.getInstance().startBidding(activity, "Round_Test_Bidder_AdUnits", { true })

        assertTrue(AdTestSupport.runUntil { shown() != null })
        assertTrue(shown()!!.adView is BannerAdView)
        assertTrue(AdTestSupport.runUntil { AdTestSupport.server.notices.any { it.startsWith("/loss") } })
        // requests[before] is the first request of this round. The single loss notice must end
        // with its imp id, reason 102 and an empty min.
        val request = AdTestSupport.server.requests[before]
        val imp = request["imp"]!!.jsonArray[0].jsonObject
        assertTrue(AdTestSupport.server.notices.single { it.startsWith("/loss") }
            .endsWith("imp=${imp["id"]!!.jsonPrimitive.content}&reason=102&min="))
        // The MREC size reaches the request.
        assertEquals(250, imp["banner"]!!.jsonObject["format"]!!.jsonArray[0].jsonObject["h"]!!.jsonPrimitive.int)
    }

    @Test
    fun higherOrtbBidWinsOverYandexAndGetsItsWinNotice() {
        val (activity, _) = AdTestSupport.screen()
        // At 2.0 the ORTB bid is expected to beat the Yandex banner, so the container gets an
        // AdWebView and the server gets a win notice.
        AdTestSupport.server.defaultPrice = 2.0
        val shown = placement(
            "Round_Win_Bidder_AdUnits",
            """{"bidders":[{"name":"yandex","ad_unit":"R-M-RT-1","ad_type":"banner"},
               {"name":"bidding_partner","ad_unit":"small","ad_type":"banner"}]}""",
        )
        val before = AdTestSupport.server.requests.size
        BiddingController.getInstance().startBidding(activity, "Round_Win_Bidder_AdUnits", { true })
        // A second request while the round runs is skipped.
        BiddingController.getInstance().startBidding(activity, "Round_Win_Bidder_AdUnits", { true })

        assertTrue(AdTestSupport.runUntil { shown() != null })
        assertTrue(shown()!!.adView is AdWebView)
        assertTrue(AdTestSupport.runUntil { AdTestSupport.server.notices.any { it.startsWith("/win") } })
        // Exactly one new request shows that the second startBidding, made while the round was
        // running, sent nothing.
        assertEquals(before + 1, AdTestSupport.server.requests.size)
    }

    @Test
    fun loadOnlyPreloadKeepsTheFullscreenAdForALaterShow() {
        val (activity, _) = AdTestSupport.screen()
        var loaded = false
        BiddingController.getInstance().loadPlacement(activity, "First_Standard_Fullscreen_Bidder_AdUnits") { loaded = true }
        assertTrue(AdTestSupport.runUntil { loaded })
        fun impressions() = FirebaseAnalytics.getLoggedEvents().count {
            it.name == "ad_impression" && it.params.getString("ad_unit_name") == "R-M-INTERSTITIAL-2"
        }
        // The count is taken after loading, so only the show below can raise it by one.
        val before = impressions()

        // The preloaded fullscreen ad must be shown from what loadPlacement kept, logging exactly
        // one more impression.
        assertTrue(PreloadedAdLauncher(9).show(activity, "First_Standard_Fullscreen_Bidder_AdUnits"))
        assertTrue(AdTestSupport.runUntil { impressions() == before + 1 })
    }
}
