package properties

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.context.AppContextProvider

private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings_preferences")

/**
 * The SDK's one preferences DataStore, "settings_preferences", where launch, onboarding, offer,
 * rating and token state are kept.
 */
object DataStoreProvider {
    fun get(): DataStore<Preferences> = AppContextProvider.appContext().settingsDataStore
}
