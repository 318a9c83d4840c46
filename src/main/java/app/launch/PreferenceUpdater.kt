package app.launch

import app.ads.FullscreenAdHandler
import app.launch.LaunchSettingsState
import app.launch.PreferencesState

class PreferenceUpdater(
    private val value: FullscreenAdHandler,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 sets rateAppDeclined; an arg of the wrong state type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as PreferencesState).copy(fullscreenAdHandler = value)
        1 -> (arg as LaunchSettingsState).copy(doNotAskMeAgain = value)
        else -> (arg as LaunchSettingsState).copy(rateAppDeclined = value)
    }
}
