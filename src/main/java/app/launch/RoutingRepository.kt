/*
 * Keeps the count of postponed launch sessions in the SDK's DataStore, read into AppPreferences
 * and written back through one PreferenceStore.
 */
package app.launch

import androidx.datastore.preferences.core.Preferences
import preferences.AppPreferences
import preferences.PostponeLaunchKeys
import preferences.PreferenceStore
import preferences.SaveAppPreferencesLambda

/**
 * Reads and writes the launch routing counter (AppPreferences) in the SDK's DataStore.
 */
class RoutingRepository(private val kind: Int) {
    /**
     * A missing key reads as 0, so a fresh install starts with no sessions counted.
     */
    private val store = PreferenceStore(
        { AppPreferences(it[PostponeLaunchKeys.postponeLaunchSessionsKey as Preferences.Key<Int>] ?: 0) },
        { SaveAppPreferencesLambda(it, null) }
    )

    suspend fun loadPreferences(): AppPreferences = store.get()

    /**
     * Replaces the stored value outright, whatever it held before.
     */
    suspend fun savePreferences(preferences: AppPreferences) = store.update { preferences }
}
