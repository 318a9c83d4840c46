package app.config

import androidx.datastore.preferences.core.Preferences
import app.flags.FlagDefaults
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import preferences.OfferPageKeys
import preferences.OfferState
import preferences.PreferenceStore
import preferences.SaveOfferPageLambda

/**
 * The offer page's state in the SDK's DataStore: the last offer date, the offer counts of the
 * first three days since the first launch (days 0, 1 and 2) and the first-launch offer flag.
 */
class RemoteConfig {
    val flags = FlagDefaults()

    /** The date of the latest offer; now when none is stored. */
    suspend fun getLastLaunchDate(): LocalDateTime = offerState.get().lastLaunchTime

    suspend fun saveLastLaunchDate(date: LocalDateTime) = offerState.update { it.copy(lastLaunchTime = date) }

    suspend fun getDayZeroOfferCount(): Int = offerState.get().launchCountDayOne

    suspend fun setDayZeroOfferCount(count: Int) = offerState.update { it.copy(launchCountDayOne = count) }

    suspend fun getDayOneOfferCount(): Int = offerState.get().launchCountDayTwo

    suspend fun setDayOneOfferCount(count: Int) = offerState.update { it.copy(launchCountDayTwo = count) }

    suspend fun getDayTwoOfferCount(): Int = offerState.get().launchCountDayThree

    suspend fun setDayTwoOfferCount(count: Int) = offerState.update { it.copy(launchCountDayThree = count) }

    /** Whether the offer page opens as the first-launch offer; true until stored otherwise. */
    suspend fun isOfferFlagEnabled(): Boolean = offerState.get().firstOfferLaunch ?: true

    companion object {
        /** The whole OfferState, as SaveOfferPageLambda writes it (dates as UTC milliseconds). */
        val offerState = PreferenceStore(::read) { SaveOfferPageLambda(it, null) }

        @Suppress("UNCHECKED_CAST")
        private fun read(preferences: Preferences): OfferState {
            fun <T> get(key: Preferences.Key<*>): T? = preferences[key as Preferences.Key<T>]
            fun date(key: Preferences.Key<*>) =
                get<Long>(key)?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC) }
            return OfferState(
                date(OfferPageKeys.lastLaunchTimeKey) ?: Clock.System.now().toLocalDateTime(TimeZone.UTC),
                get(OfferPageKeys.firstOfferLaunchKey) ?: true,
                get(OfferPageKeys.launchCountDayOneKey) ?: 0,
                get(OfferPageKeys.launchCountDayTwoKey) ?: 0,
                get(OfferPageKeys.launchCountDayThreeKey) ?: 0,
                get(OfferPageKeys.oneTimeStartSessionCountKey) ?: 0,
                date(OfferPageKeys.oneTimeEndTimeKey)
            )
        }
    }
}
