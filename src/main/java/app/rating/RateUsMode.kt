package app.rating

/**
 * How rate-us asks, and the session ([value], or a caller's request code) at which it does: first the
 * thumbs filter dialog, later the in-app review.
 */
enum class RateUsMode(val value: Int) {
    RATE_US_FILTER(2),
    IN_APP_REVIEW(5),
}
