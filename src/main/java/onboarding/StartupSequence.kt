package onboarding

import admanager.AdsManager
import adservice.AdsService
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import onboarding.OnboardingRepository
import app.config2.RemoteConfigHelper as RemoteConfig
import app.launch.LaunchRouting
import app.launch.PreferenceUpdater

/**
 * Startup tasks run when the home activity is created: unless already handled, updates
 * the store, records the first launch time when none is stored yet and, when no sessions
 * are postponed, initializes the three services.
 */
internal class StartupSequence(
    private val repository: OnboardingRepository,
    private val remoteConfig: LaunchRouting,
    private val purchases: RemoteConfig,
    private val adLoader: AdsManager,
    private val navigator: AdsService
) {

    suspend fun run() {
        val postponed = repository.isStartupHandled()
        // This returns before any store write, so a handled startup leaves both the store and the
        // services untouched.
        if (postponed) return

        repository.dispatcher.update { it.copy(homeActivityLaunched = true) }

        // Only an unset first launch time is written; later launches keep the stored value.
        if (repository.firstLaunchTime() == null) {
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            repository.dispatcher.update(PreferenceUpdater(now, 0))
        }

        // Any nonzero value skips initialization, but the store updates above have already
        // happened.
        if (remoteConfig.loadPostponeSessions() != 0) return

        purchases.initialize(1)
        adLoader.initialize(1)
        navigator.initialize(1)
    }
}
