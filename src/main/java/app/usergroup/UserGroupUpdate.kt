package app.usergroup

import preferences.AppState

/** Stores [group] as the user's analytics group in the app state. */
class UserGroupUpdate(private val group: Int, private val kind: Int) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState = state.copy(userGroup = group)
}
