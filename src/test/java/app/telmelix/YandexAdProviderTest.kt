/*
 * Exercises the ad provider under Robolectric in two ways. The first test loads a native bid and
 * reads the ad back from the provider's per-placement state, then checks its layout and the
 * analytics impression. The second test parses raw impression JSON that has keys outside the
 * model. AdTestSupport.screen() runs before loading, and runUntil polls because the bid and the
 * logged event arrive later.
 */
package app.telmelix

import ad.display.DisplayAd
import ad.display.LayoutUtils
import ads.AdTestSupport
import ads.nativeviews.YandexNativeAdLayout
import ads3.CustomAdSize
import app.bid.Bid
import app.bidding.AdCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.quavotix.allappsupdate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexAdProviderTest {
    @Test
    fun nativeAdIsCachedInItsLayoutAndItsImpressionReachesAnalytics() {
        AdTestSupport.screen()
        val provider = YandexAdProvider()
        var bid: Bid? = null
        provider.loadNativeBid(
            CustomAdSize("R-M-NATIVE-1", "native", "Native"), "Native_Test_Bidder_AdUnits", LayoutUtils.layoutFromName(""),
            AdCallback({ bid = it as Bid }, { error("load failed: $it") }),
        )
        // runUntil returns whether the condition came true, so a bid that never arrives fails here
        // instead of at the state lookup.
        assertTrue(AdTestSupport.runUntil { bid != null })
        // The state map is keyed by the placement name passed to loadNativeBid, not by the ad unit
        // id.
        val ad = provider.state.states["Native_Test_Bidder_AdUnits"]!!.instance as DisplayAd
        assertNotNull((ad.adView as YandexNativeAdLayout).findViewById(R.id.headline))
        assertTrue(AdTestSupport.runUntil {
            FirebaseAnalytics.getLoggedEvents().any { it.name == "ad_impression" && it.params.getString("ad_unit_name") == "R-M-NATIVE-1" }
        })
    }

    @Test
    fun impressionDataWithKeysTheModelLacksStillGivesItsRevenue() {
        // The extra keys, "segment" and the network's "extra", are not in the model, so parsing
        // has to skip them for the revenue to come back.
        val raw = """{"currency":"RUB","revenueUSD":"0.0125","revenue":"1.1","adType":"banner","ad_unit_id":"R-M-1",
            "network":{"name":"Yandex","adapter":"Yandex","ad_unit_id":"R-M-1","extra":1},"segment":"a"}"""
        val model = YandexAdProvider.parseImpressionData(YandexAdProvider(), raw)!!
        assertEquals("0.0125", model.revenueUSD)
        assertEquals("Yandex", model.network!!.name)
    }
}
