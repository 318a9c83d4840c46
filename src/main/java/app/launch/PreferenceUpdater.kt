package app.launch

import kotlinx.datetime.LocalDateTime
import preferences.AppState

class PreferenceUpdater(
    private val value: LocalDateTime,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 stores the first launch time; an arg of the wrong state type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = (arg as AppState).copy(firstLaunchTime = value)
}
