package onboarding

import admanager.AdsManager
import adservice.AdsService
import com.bumptech.glide.c_2
import datetime.TimeZones
import app.dispatch3.CaseFunction
import onboarding.OnboardingRepository
import remoteconfig.RemoteConfig
import app.launch.LaunchRouting
import app.launch.PreferenceUpdater
import time.WallClock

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

        repository.dispatcher.update(CaseFunction(9))

        // Only an unset first launch time is written; later launches keep the stored value.
        if (repository.firstLaunchTime() == null) {
            val now = c_2.P(WallClock.now(), TimeZones.systemDefault())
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
