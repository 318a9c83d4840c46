/*
 * Function object that maps an AppState to a copy whose firstLaunchTime is the time given at
 * construction.
 */
package app.launch

import kotlinx.datetime.LocalDateTime
import preferences.AppState

class PreferenceUpdater(
    private val value: LocalDateTime,
    private val kind: Int,
) : (AppState) -> AppState {
    /**
     * Kind 0 stores the first launch time.
     */
    override fun invoke(arg: AppState): AppState = arg.copy(firstLaunchTime = value)
}
