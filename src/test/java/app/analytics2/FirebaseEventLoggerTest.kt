/*
 * A Robolectric test of which events FirebaseEventLogger forwards and how it types their
 * parameters, read back from the events FirebaseAnalytics records after the count taken at the
 * start.
 */
package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseEventLoggerTest {
    @Test
    fun dropsPurchasesAndAdManagerImpressionsAndSendsTheRestWithTypedParameters() {
        val before = FirebaseAnalytics.getLoggedEvents().size
        val logger = FirebaseEventLogger()
        logger.logEvent("in_app_purchase", mapOf("sku" to "premium"))
        logger.logEvent("ad_impression", mapOf("ad_platform" to "adMob", "value" to 0.5))
        logger.logEvent("ad_impression", mapOf("ad_platform" to "yandex", "value" to 0.5, "count" to 3))

        val sent = FirebaseAnalytics.getLoggedEvents().drop(before)
        // Of the three events, only the Yandex impression is sent; the purchase and the adMob
        // impression are dropped.
        assertEquals(listOf("ad_impression"), sent.map { it.name })
        assertEquals(0.5, sent[0].params.getDouble("value"), 0.0)
        // The Double value keeps its type, while the Int count arrives as the string "3".
        assertEquals("3", sent[0].params.getString("count"))
    }
}
