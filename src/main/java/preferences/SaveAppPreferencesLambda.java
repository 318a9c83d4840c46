/*
 * Two-argument suspend block that writes an AppPreferences value into a MutablePreferences editor.
 * create binds a fresh copy to the editor, invoke runs that copy once with Unit, and invokeSuspend
 * stores the counter under the postponed-launch key without suspending.
 */
package preferences;

import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;

public final class SaveAppPreferencesLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences, so it must be one.
     */
    public Object editor;

    public final AppPreferences preferences;

    public SaveAppPreferencesLambda(AppPreferences appPreferences, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.preferences = appPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SaveAppPreferencesLambda saveAppPreferencesLambda =
                new SaveAppPreferencesLambda(this.preferences, completion);
        saveAppPreferencesLambda.editor = obj;
        return saveAppPreferencesLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new instance from create, leaving this object's editor untouched.
        return ((SaveAppPreferencesLambda) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        MutablePreferences editor = (MutablePreferences) this.editor;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if obj carries a failure instead of a normal resume value.
        kotlin.ResultKt.throwOnFailure(obj);
        Preferences.Key postponeLaunchKey = PostponeLaunchKeys.postponeLaunchSessionsKey;

        Preferences.Key key = PostponeLaunchKeys.postponeLaunchSessionsKey;

        int postponedLaunchSessionsCounter = preferences.postponedLaunchRoutSessionsCounter;

        // Boxed to match the int key; the value overwrites any earlier one under that key.
        editor.set(key, new Integer(postponedLaunchSessionsCounter));
        return Unit.INSTANCE;
    }
}
