package app.billing

/** The billing periods Play offers, by their ISO 8601 form; the paywall labels them in this order. */
enum class SubscriptionPeriod(val isoPeriod: String) {
    WEEK("P1W"),
    FOUR_WEEKS("P4W"),
    MONTH("P1M"),
    THREE_MONTHS("P3M"),
    SIX_MONTHS("P6M"),
    YEAR("P1Y")
}
