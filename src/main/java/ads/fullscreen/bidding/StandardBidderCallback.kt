package ads.fullscreen.bidding

import logging.AppLogger

/** Heard when the splash preload of the first standard fullscreen placement reached its winner. */
class StandardBidderCallback(val hasExceptLaunchCount: Boolean, val controller: FullscreenBidderController) : () -> Unit {
    override fun invoke() {
        AppLogger.debug("📣 First standard fullscreen ad loaded (standard gate open: $hasExceptLaunchCount)")
    }
}
