/*
 * Calls shouldPrompt only when the tracker does not ask to ignore the next app start and the error
 * handler reports ready.
 */
package app.splash

import app.errors.ErrorHandler
import app.launch.LaunchRouting
import app.offer2.OfferController

internal suspend fun OfferController.performConfigCheck() {
    val tracker = tracker

    if ((tracker as LaunchRouting).isIgnoreNextAppStart()) {
        return
    }

    if ((errorHandler as ErrorHandler).isReady()) {
        shouldPrompt()
    }
}
