package app.routing

/**
 * The launch route mode (app_launch_rout_mode): what the app shows on launch besides home.
 */
enum class AdUnitType(val code: Int) {
    NONE(0),
    OFFER_ONLY(1),
    OFFER_STANDARD_FULLSCREEN(2),
    STANDARD_FULLSCREEN_ONLY(3)
}
