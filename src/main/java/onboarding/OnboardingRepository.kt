/*
 * Maps the stored preferences to an AppState and offers reads of single fields. Each read goes
 * through dispatcher.get, which reads the DataStore's current preferences.
 */
package onboarding

import androidx.datastore.preferences.core.Preferences
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import preferences.AppState
import preferences.AppStateKeys
import preferences.PreferenceStore
import preferences.SaveAppStateLambda

/**
 * The onboarding and start-up state in the SDK's DataStore. [dispatcher] updates it.
 */
class OnboardingRepository {
    val dispatcher = PreferenceStore(::read) { SaveAppStateLambda(it, null) }

    suspend fun isOnboardingCompleted(): Boolean = dispatcher.get().onboardingCompleted

    suspend fun isCompletionLogged(): Boolean = dispatcher.get().completionLogged

    suspend fun isStartupHandled(): Boolean = dispatcher.get().homeActivityLaunched

    suspend fun firstLaunchTime(): LocalDateTime? = dispatcher.get().firstLaunchTime

    @Suppress("UNCHECKED_CAST")
    private fun read(preferences: Preferences): AppState {
        // The key cast is unchecked, so the caller's T must match the stored type or the value
        // fails where it is used.
        fun <T> get(key: Preferences.Key<*>): T? = preferences[key as Preferences.Key<T>]
        // Dates are stored as UTC milliseconds, as SaveAppStateLambda writes them.
        val first = get<Long>(AppStateKeys.firstLaunchTimeKey)?.let {
            // The time is built in UTC rather than the device zone, so it matches the stored
            // instant.
            Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC)
        }
        // Missing flags read as false and a missing session count as 0. onboardingStarted and the
        // launch time stay null, so never set differs from false.
        return AppState(
            first,
            get(AppStateKeys.onboardingStartedKey),
            get(AppStateKeys.onboardingCompletedKey) ?: false,
            get(AppStateKeys.completionLoggedKey) ?: false,
            get(AppStateKeys.homeActivityLaunchedKey) ?: false,
            get(AppStateKeys.happyMomentSessionsKey) ?: 0,
            // -1 is stored for "no group".
            get<Int>(AppStateKeys.userGroupKey)?.takeIf { it != -1 }
        )
    }
}
