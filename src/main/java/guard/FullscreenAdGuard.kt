package guard

import app.launch.LaunchRouting

/**
 * Blocks the next fullscreen ad once when the app asked to skip its next start (the user comes
 * back from a screen the app opened), and clears that request.
 */
class FullscreenAdGuard {
    private val routing = LaunchRouting()

    fun isBlocked(): Boolean = routing.isIgnoreNextAppStart().also { if (it) routing.setIgnoreNextAppStart(false) }
}
