/*
 * Undoes one registration when a disposable effect ends, choosing the cleanup by the kind fixed at
 * construction. owner is what the registration was made on and handle is what was registered. Each
 * case casts both to the types its registration used, so a kind paired with the wrong objects
 * fails with ClassCastException only at dispose time. Kind 0 detaches a ResumeObserver from the
 * owner's lifecycle.
 */
package app.offer;

import app.insets.ViewAttachListener;

import app.observers.ObserverHolder;

import app.back.BackCallbackRegistry;

import app.callbacks.ConfigurationCallback;
import app.callbacks.MemoryCallback;

import app.view.ViewCompat;
import app.view.ViewCompatApi;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.core.DisposableEffectResult;
import app.core.MutableState;
import app.core.SnapshotState;

import java.util.WeakHashMap;

import app.functions.Function1;

import app.interaction.InteractionEmitter;
import app.interaction.MutableInteractionEmitter;
import app.interaction.PressCancel;
import app.interaction.PressInteraction;

import app.items.ItemHolder;
import app.items.ItemListener;
import app.items.InteractionHandle;
import app.items.InteractionSource;
import app.items.InteractionState;
import app.items.RippleRegistry;

public final class DisposableHandler implements DisposableEffectResult {
    /**
     * Selects the branch in dispose: 0 to 9 each have their own case, and any other value falls to
     * the default, which removes an InteractionState from a RippleRegistry.
     */
    public final int kind;
    public final Object owner;
    public final Object handle;

    public DisposableHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.handle = obj2;
    }

    @Override
    public final void dispose() {
        Object handle = this.handle;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((ResumeObserver) handle);
                return;
            case 1:
                {
                    // Every dispose takes one off accessCount, and the view's listeners are
                    // cleared only when it hits exactly zero; starting from 2, the first dispose
                    // leaves 1 and the second clears both view listeners and the attach listener.
                    ViewAttachListener attachListener = (ViewAttachListener) owner;
                    // Detaches the view listeners once the last user is gone.
                    if (--attachListener.accessCount == 0) {
                        WeakHashMap cache = ViewCompatApi.cache;
                        View view = (View) handle;
                        ViewCompat.setListener(view, null);
                        ViewCompatApi.setCallback(view, null);
                        view.removeOnAttachStateChangeListener(attachListener.attachListener);
                    }
                    return;
                }
            case 2:
                ((ObserverHolder) owner).observers.remove(handle);
                return;
            case 3:
                {
                    // Cancels a press still in progress: the stored PressInteraction is wrapped in
                    // a PressCancel, sent only if an emitter was given, and the slot reset; with
                    // no press stored nothing is emitted.
                    MutableState state = (MutableState) owner;
                    PressInteraction value = (PressInteraction) state.getValue();
                    if (value != null) {
                        PressCancel cancel = new PressCancel(value);
                        InteractionEmitter emitter = (InteractionEmitter) handle;
                        if (emitter != null) {
                            ((MutableInteractionEmitter) emitter).tryEmit(cancel);
                        }
                        // Cleared even when no emitter was supplied, so a later dispose finds null
                        // and does nothing.
                        state.setValue(null);
                    }
                    return;
                }
            case 4:
                {
                    ((BackCallbackRegistry) owner).callbacks.remove((Function1) handle);
                    return;
                }
            // Both callback kinds are removed from the application context, not from the context
            // passed as owner.
            case 5:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallback) handle);
                return;
            case 6:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((MemoryCallback) handle);
                return;
            case 7:
                {
                    ((ItemListener) owner).holders.remove((ItemHolder) handle);
                    return;
                }
            case 8:
                {
                    ((RippleRegistry) owner).children.remove((RippleRegistry) handle);
                    return;
                }
            case 9:
                {
                    // Looks up the handle at dispose time through the source's state holder; if
                    // that holds null by then, nothing is removed from states.
                    RippleRegistry registry = (RippleRegistry) owner;
                    InteractionHandle value = (InteractionHandle) ((SnapshotState) ((InteractionSource) handle).stateHolder).getValue();
                    if (value != null) {
                        InteractionState state = value.state;
                        registry.states.remove(state);
                    }
                    return;
                }
            // Reached for kind 10 and any other value not listed above.
            default:
                {
                    ((RippleRegistry) owner).states.remove((InteractionState) handle);
                    return;
                }
        }
    }
}
