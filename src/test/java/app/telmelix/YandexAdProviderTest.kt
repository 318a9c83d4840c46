package app.telmelix

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexAdProviderTest {
    @Test
    fun impressionDataWithKeysTheModelLacksStillGivesItsRevenue() {
        val raw = """{"currency":"RUB","revenueUSD":"0.0125","revenue":"1.1","adType":"banner","ad_unit_id":"R-M-1",
            "network":{"name":"Yandex","adapter":"Yandex","ad_unit_id":"R-M-1","extra":1},"segment":"a"}"""
        val model = YandexAdProvider.parseImpressionData(YandexAdProvider(), raw)!!
        assertEquals("0.0125", model.revenueUSD)
        assertEquals("Yandex", model.network!!.name)
    }
}
