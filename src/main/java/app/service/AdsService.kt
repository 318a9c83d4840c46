package app.service

import androidx.datastore.preferences.core.Preferences
import app.rating.RateUsMode
import preferences.PreferenceStore
import preferences.RatingKeys
import preferences.RatingPreferences
import preferences.SaveRatingLambda
import rating.RateUsChoice

/**
 * The rate-us state in the SDK's DataStore: the session counter, the user's choice and whether the
 * dialog was shown. [store] updates it.
 */
class AdsService {
    val store = PreferenceStore(::read) { SaveRatingLambda(it, null) }

    suspend fun getRateUsStatus(): RateUsChoice = store.get().rating

    /** The sessions counted toward rate-us (see [load]). */
    suspend fun getLaunchCount(): Int = store.get().sessionCounter

    suspend fun markRateUsShown() = store.update { RatingPreferences.copy(it, 0, null, 3) }

    /**
     * Counts this start as one more session (once per process), then tells whether the rate-us
     * flow is due.
     */
    suspend fun load(): Boolean {
        if (sessionCounted.compareAndSet(false, true)) {
            store.update { RatingPreferences.copy(it, it.sessionCounter + 1, null, 6) }
        }
        return shouldShowRateUs()
    }

    /** Sets the session counter, e.g. 0 once the rate-us flow has been offered from home. */
    suspend fun emit(sessions: Int) = store.update { RatingPreferences.copy(it, sessions, null, 6) }

    /** Whether the rate-us flow is due at this start: no choice yet and a session that a mode names. */
    suspend fun shouldShowRateUs(): Boolean {
        val state = store.get()
        return state.rating == RateUsChoice.UNKNOWN && RateUsMode.entries.any { it.value == state.sessionCounter }
    }

    private companion object {
        val sessionCounted = java.util.concurrent.atomic.AtomicBoolean(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(preferences: Preferences): RatingPreferences {
        fun <T> get(key: Preferences.Key<*>): T? = preferences[key as Preferences.Key<T>]
        return RatingPreferences(
            get(RatingKeys.rateUsSessionCounterKey) ?: 0,
            get<String>(RatingKeys.userRatingKey)?.let { RateUsChoice.valueOf(it) } ?: RateUsChoice.UNKNOWN,
            get(RatingKeys.rateDialogWasShownKey) ?: false,
        )
    }
}
