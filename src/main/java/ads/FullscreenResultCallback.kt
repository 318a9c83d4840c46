package ads

/**
 * Whether a bidding round's fullscreen winner is shown: only when no preloaded ad was shown for
 * this call; otherwise the winner stays loaded for the next one.
 */
class FullscreenResultCallback(val ignoreSkip: Boolean, val shown: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !shown
}
