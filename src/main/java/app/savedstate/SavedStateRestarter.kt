/*
 * Acts as a saved-state provider in one of two modes chosen by the constructor: it holds either a
 * set of class names or an activity whose delegate saves state.
 */
package app.savedstate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

class SavedStateRestarter : SavedStateProvider {

    // 0: keeps the class names to restore, 1: saves the activity delegate's state
    val kind: Int
    val target: Any

    constructor(savedStateRegistry: SavedStateRegistry) {
        kind = 0
        target = LinkedHashSet<String>()
        // Registering here lets the registry ask this instance for its state under the Restarter
        // key.
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivity) {
        kind = 1
        target = activity
    }

    override fun saveState(): Bundle =
        if (kind == 0) bundleOf().apply {
            @Suppress("UNCHECKED_CAST")
            val classes = (target as LinkedHashSet<String>).toList()
            // The list is reused when it is already an ArrayList; otherwise it is copied, because
            // the bundle call takes an ArrayList.
            putStringArrayList("classes_to_restore", if (classes is ArrayList<String>) classes else ArrayList(classes))
        } else Bundle().also {
            (target as AppCompatActivity).delegate.onSaveInstanceState(it)
        }
}
