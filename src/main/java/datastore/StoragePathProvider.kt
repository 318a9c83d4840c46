/*
 * Maps kind to a storage location when invoked: kind 0 builds a path string under the app's files
 * directory, kinds 1 and 2 ask ComposableHelper for fixed file names, and any other kind delegates
 * to q_2.a.
 */
package datastore

import android.content.Context
import com.inmobi.media.q_2
import java.io.File
import ui.compose.ComposableHelper

/**
 * Supplies a storage location selected by [kind].
 */
class StoragePathProvider(
    private val context: Context,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dataStoreDir = File(context.applicationContext.filesDir, "datastore")
                File(dataStoreDir, "settings_preferences.preferences_pb").path
            }
            1 -> ComposableHelper.dataStoreFile(context, "aqs/sessionConfigsDataStore.data")
            2 -> ComposableHelper.dataStoreFile(context, "aqs/sessionDataStore.data")
            else -> q_2.a(context)
        }
    }
}
