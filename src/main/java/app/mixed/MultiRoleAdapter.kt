package app.mixed

import app.analytics.AnalyticsTracker

/**
 * The ad events of the adapters as analytics events: ad_impression with the impression's revenue
 * and ad_click. [revenue1000] is the revenue times 1000 (per thousand impressions).
 */
class MultiRoleAdapter(val id: Int) {
    fun logAdImpression(
        adPlatform: String,
        adSource: String,
        adUnitName: String,
        placementName: String,
        currency: String,
        revenue: Double,
        revenue1000: Double,
    ) {
        AnalyticsTracker.getInstance().logEvent(
            "ad_impression",
            mapOf(
                "ad_platform" to adPlatform,
                "ad_source" to adSource,
                "ad_unit_name" to adUnitName,
                "placement_name" to placementName,
                "currency" to currency,
                "value" to revenue,
                "revenue_1000" to revenue1000,
            ),
        )
    }

    fun logAdClick(adPlatform: String, adSource: String, adUnitName: String, revenue1000: Double) {
        AnalyticsTracker.getInstance().logEvent(
            "ad_click",
            mapOf("ad_platform" to adPlatform, "ad_source" to adSource, "ad_unit_name" to adUnitName, "revenue_1000" to revenue1000),
        )
    }
}
