package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import properties.DataStoreProvider

/**
 * One state kept in the SDK's DataStore: [read] maps the stored preferences to the state and
 * [write] gives the edit block (one of the Save*Lambda classes) that stores a state.
 */
class PreferenceStore<T>(
    private val read: (Preferences) -> T,
    private val write: (T) -> Any
) {
    suspend fun get(): T = read(DataStoreProvider.get().data.first())

    /** Reads, transforms and writes the state in one DataStore transaction. */
    suspend fun update(transform: (T) -> T) {
        DataStoreProvider.get().edit { preferences ->
            @Suppress("UNCHECKED_CAST")
            val block = write(transform(read(preferences))) as suspend (MutablePreferences) -> Unit
            block(preferences)
        }
    }
}
