/*
 * Loads placement configs through the loader from AdConfigProvider. It checks the bidder order and
 * ad size taken from the asset, the defaults for keys the asset leaves out, and that an unknown
 * placement gives null.
 */
package bidding.config

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigLoaderTest {
    @Test
    fun placementConfigComesFromItsAssetAndAMissingOneIsNull() = runBlocking {
        val loader = AdConfigProvider.getConfigLoader()
        val config = loader.loadConfig("MREC_Bidder_AdUnits")!!
        assertEquals(listOf("yandex", "bidding_partner"), config.bidders.map { it.name })
        assertEquals("mrec", config.adSize)
        // Keys the config leaves out keep their defaults.
        assertEquals(WaterfallLoadingMode.SEQUENTIAL, config.waterfallLoadingMode)
        // The third argument is the allowed delta, so 0.0 demands exactly 1.2.
        assertEquals(1.2, config.bidders[0].priceFloorFactor, 0.0)
        assertNull(loader.loadConfig("No_Such_Bidder_AdUnits"))
    }
}
