/*
 * Adapts values from upstream flows into the types downstream consumers expect, with one
 * conversion per instance chosen by the integer mode fixed at construction. Each emit casts the
 * incoming value to the type that mode expects, builds the result and forwards it to the wrapped
 * collector, so a value of the wrong type fails the cast. Several modes turn DataStore Preferences
 * into settings objects and fill absent keys with defaults. Others convert Compose sizes or
 * constraints into Coil sizes, or unwrap DataStore state. Some modes drop a value instead of
 * forwarding it, so downstream can see fewer emissions than upstream.
 */
package app.billing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import preferences.AppPreferences
import app.preferences.AppPreferencesKeys
import app.preferences.AppState
import preferences.AppStateKeys
import preferences.FcmTokenKeys
import app.preferences.FcmTokenPreferences
import preferences.RatingKeys
import preferences.RatingPreferences
import app.preferences.StandardBidderCallback
import app.preferences.StandardBidderCallbackKeys
import app.rateus.RateUsChoice
import coil.size.Dimension
import coil.size.Size as CoilSize
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.window.Page
import app.window.PageItem

/**
 * Maps each emitted value according to [mode] and forwards the result to [downstream].
 */
class ConfigCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Only mode chooses the branch, so an instance applies the same conversion to every value, and
     * emit suspends until downstream has taken the result.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 both forward the value unchanged as a Boolean, and a null or
                // non-Boolean value fails the cast.
                val flag = value as Boolean
                downstream.emit(flag)
            }
            1 -> {
                val flag = value as Boolean
                downstream.emit(flag)
            }
            2 -> {
                // Unspecified size loads the original, sizes under half a pixel are skipped
                val size = value as Size
                // For example, 100.6 by Infinity gives Pixels(101) by Undefined, while 100.6 by
                // 0.3 yields null and nothing is emitted.
                val coilSize = if (size.isUnspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    val width = if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined
                    val height = if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    CoilSize(width, height)
                } else {
                    null
                }
                if (coilSize != null) {
                    downstream.emit(coilSize)
                }
            }
            3 -> {
                // Zero constraints give no size; unbounded sides stay undefined
                val constraints = value as Constraints
                // For example, maxWidth 300 with an unbounded height gives Pixels(300) by
                // Undefined.
                val coilSize = if (!constraints.isZero) {
                    val width = if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined
                    val height = if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    CoilSize(width, height)
                } else {
                    null
                }
                if (coilSize != null) {
                    downstream.emit(coilSize)
                }
            }
            4 -> {
                // Only the PageItem elements of the page's items are kept, and an empty list is
                // still emitted.
                val items = (value as Page).items as Iterable<*>
                downstream.emit(items.filterIsInstance<PageItem>())
            }
            5 -> {
                val preferences = value as Preferences
                // A missing key becomes 0, so the settings object always carries a number.
                downstream.emit(AppPreferences(preferences[AppPreferencesKeys.VALUE] ?: 0))
            }
            6 -> {
                val preferences = value as Preferences
                val token = preferences[FcmTokenKeys.TOKEN]
                // A token made only of whitespace is treated the same as an absent one.
                downstream.emit(FcmTokenPreferences(if (token == null || token.isBlank()) null else token))
            }
            7 -> {
                val preferences = value as Preferences
                val firstMillis = preferences[StandardBidderCallbackKeys.FIRST_DATE]
                // Stored millis are read as UTC, and without a stored first date the current UTC
                // time is used, so that value changes between reads of an empty store.
                val firstDate = if (firstMillis != null) {
                    Instant.fromEpochMilliseconds(firstMillis).toLocalDateTime(TimeZone.UTC)
                } else {
                    Clock.System.now().toLocalDateTime(TimeZone.UTC)
                }
                // Enabled defaults to true and every counter defaults to 0 when its key is absent,
                // while a missing last date stays null.
                val enabled = preferences[StandardBidderCallbackKeys.ENABLED] ?: true
                val firstCount = preferences[StandardBidderCallbackKeys.FIRST_COUNT] ?: 0
                val secondCount = preferences[StandardBidderCallbackKeys.SECOND_COUNT] ?: 0
                val thirdCount = preferences[StandardBidderCallbackKeys.THIRD_COUNT] ?: 0
                val fourthCount = preferences[StandardBidderCallbackKeys.FOURTH_COUNT] ?: 0
                val lastMillis = preferences[StandardBidderCallbackKeys.LAST_DATE]
                val lastDate = if (lastMillis != null) {
                    Instant.fromEpochMilliseconds(lastMillis).toLocalDateTime(TimeZone.UTC)
                } else {
                    null
                }
                downstream.emit(
                    StandardBidderCallback(firstDate, enabled, firstCount, secondCount, thirdCount, fourthCount, lastDate)
                )
            }
            8 -> {
                val preferences = value as Preferences
                val count = preferences[RatingKeys.COUNT] ?: 0
                val choiceName = preferences[RatingKeys.CHOICE]
                // valueOf throws IllegalArgumentException when the stored name matches no
                // RateUsChoice constant, and only an absent key maps to UNKNOWN.
                val choice = if (choiceName != null) RateUsChoice.valueOf(choiceName) else RateUsChoice.UNKNOWN
                val flag = preferences[RatingKeys.FLAG] ?: false
                downstream.emit(RatingPreferences(count, choice, flag))
            }
            9 -> {
                val preferences = value as Preferences
                val millis = preferences[AppStateKeys.DATE]
                val date = if (millis != null) {
                    Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC)
                } else {
                    null
                }
                val firstFlag = preferences[AppStateKeys.FIRST_FLAG] ?: false
                val secondFlag = preferences[AppStateKeys.SECOND_FLAG] ?: false
                val thirdFlag = preferences[AppStateKeys.THIRD_FLAG] ?: false
                val count = preferences[AppStateKeys.COUNT] ?: 0
                // The optional count is passed as read, so it stays null when absent, unlike
                // count, which defaults to 0.
                downstream.emit(
                    AppState(date, firstFlag, secondFlag, thirdFlag, count, preferences[AppStateKeys.OPTIONAL_COUNT])
                )
            }
            10 -> {
                // A ReadException is rethrown so collection fails with the read error, and Final
                // or UnInitialized ends in IllegalStateException from error().
                when (val state = value as State<*>) {
                    is ReadException -> throw state.readException
                    is Data -> downstream.emit(state.value)
                    is Final, is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            else -> {
                // Any other mode forwards non-null values unchanged and drops nulls.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
