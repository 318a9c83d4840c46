/*
 * Restores and saves a registry's bundled state through a VisibilityTracker2, whose visible flag
 * records that a restore has happened. performRestore must run once, before the owner reaches
 * STARTED; performSave then merges the retained restored bundle with each provider's output.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.AppContextProvider
import app.viewlisteners.VisibilityTracker2

class SavedStateController(val registry: VisibilityTracker2) {

    val restarter: SavedStateRegistry = SavedStateRegistry(registry)

    fun attach() {
        registry.attachToOwner()
    }

    fun performRestore(bundle: Bundle?) {
        if (!registry.resumed) attach()
        val owner = registry.view as FragmentHolder
        // Both checks throw IllegalStateException, so a second restore, or a restore once the
        // owner is STARTED or later, is rejected.
        check(owner.lifecycle.currentState < Lifecycle.State.STARTED) {
            "performRestore cannot be called when owner is ${owner.lifecycle.currentState}"
        }
        check(!registry.visible) {
            "SavedStateRegistry was already restored."
        }
        // extra becomes null when the bundle is null or lacks the key.
        registry.extra = bundle?.takeIf { it.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key") }
            ?.let { AppContextProvider.readBundle(it, "androidx.lifecycle.BundlableSavedStateRegistry.key") }
        registry.visible = true
    }

    fun performSave(out: Bundle) {
        bundleOf().apply {
            (registry.extra as Bundle?)?.let { putAll(it) }
            synchronized(registry.handler) {
                registry.entries.forEach { (key, provider) ->
                    val bundle = provider.saveState()
                    putBundle(key, bundle)
                }
            }
            if (!isEmpty) out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", this)
        }
    }
}
