package preferences

import kotlinx.datetime.LocalDateTime

/**
 * The onboarding and start-up state that SaveAppStateLambda stores under AppStateKeys.
 */
data class AppState(
    @JvmField val firstLaunchTime: LocalDateTime? = null,
    @JvmField val onboardingStarted: Boolean? = null,
    @JvmField val onboardingCompleted: Boolean = false,
    @JvmField val completionLogged: Boolean = false,
    @JvmField val homeActivityLaunched: Boolean = false,
    @JvmField val happyMomentSessions: Int = 0,
    @JvmField val userGroup: Int? = null
)
