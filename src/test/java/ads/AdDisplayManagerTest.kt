/*
 * Robolectric tests that ask AdDisplayManager for inline, fullscreen and app-open ads against the
 * local bid server. They judge the outcome only through the placeholder's child views and the
 * events FirebaseAnalytics records. Every wait goes through AdTestSupport.runUntil.
 */
package ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdDisplayManagerTest {
    /**
     * The placeholder may also hold a ShimmerFrameLayout, so the ad is the first child that is not
     * one; null means no ad is bound yet.
     */
    private fun adView(placeholder: ViewGroup) = placeholder.children.firstOrNull { it !is ShimmerFrameLayout }

    /**
     * True once any recorded ad_impression names this ad unit with platform yandex; events logged
     * earlier also count.
     */
    private fun impressionOf(adUnit: String) = FirebaseAnalytics.getLoggedEvents().any {
        it.name == "ad_impression" && it.params.getString("ad_unit_name") == adUnit && it.params.getString("ad_platform") == "yandex"
    }

    @Test
    fun inlineAdIsBoundThenRefreshedAfterItsVisibleTime() {
        val (activity, placeholder) = AdTestSupport.screen()
        // The ORTB bidder makes no bid, so the Yandex banner wins.
        AdTestSupport.server.defaultPrice = 0.0
        AdDisplayManager.launchInlineDisplayAd(activity, placeholder, activity, "MREC_Bidder_AdUnits")

        assertTrue(AdTestSupport.runUntil { adView(placeholder) != null })
        val first: View = adView(placeholder)!!
        assertTrue(first is BannerAdView)
        assertTrue(AdTestSupport.runUntil { impressionOf("R-M-MREC-1") })

        // The MREC config refreshes after 30 s on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // idleFor has moved the looper clock 31 s, one second past the refresh time. The check
        // then needs a child other than the first ad, so a refresh that rebinds the same view
        // fails.
        assertTrue(AdTestSupport.runUntil { adView(placeholder).let { it != null && it !== first } })
        assertNotSame(first, adView(placeholder))
    }

    @Test
    fun standardFullscreenAndAppOpenAdsAreShown() {
        val (activity, _) = AdTestSupport.screen()
        AdDisplayManager.showStandardFullscreenAd(activity)
        assertTrue(AdTestSupport.runUntil { impressionOf("R-M-INTERSTITIAL-1") })

        AdDisplayManager.showAppOpenAd(activity)
        assertTrue(AdTestSupport.runUntil { impressionOf("R-M-APPOPEN-1") })
    }
}
