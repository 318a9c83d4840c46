package preferences;

import core.Unit;
import datastore.FlowMapper;
import datastore.PreferencesEditor;
import functions.Function2;

/**
 * Edit block that writes an AppPreferences snapshot into a preferences editor; it never suspends
 * and always returns Unit.
 */
public final class SaveAppPreferencesLambda extends coroutines.SuspendLambda implements Function2 {

    public Object editor;

    public final AppPreferences preferences;

    public SaveAppPreferencesLambda(AppPreferences appPreferences, continuation.Continuation completion) {
        super(2, completion);
        this.preferences = appPreferences;
    }

    @Override
    public final continuation.Continuation create(Object obj, continuation.Continuation completion) {
        // A fresh instance per run carries the editor, leaving this one reusable.
        SaveAppPreferencesLambda saveAppPreferencesLambda =
                new SaveAppPreferencesLambda(this.preferences, completion);
        saveAppPreferencesLambda.editor = obj;
        return saveAppPreferencesLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAppPreferencesLambda) create((PreferencesEditor) obj, (continuation.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        PreferencesEditor editor = (PreferencesEditor) this.editor;
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.bumptech.glide.d_2.R(obj);
        FlowMapper postponeLaunchKey = PostponeLaunchKeys.postponeLaunchSessionsKey;

        FlowMapper key = PostponeLaunchKeys.postponeLaunchSessionsKey;

        int postponedLaunchSessionsCounter = preferences.postponedLaunchRoutSessionsCounter;

        // Stored as an int under a key declared with intKey; writing another type here would not
        // match that key.
        editor.set(key, new Integer(postponedLaunchSessionsCounter));
        return Unit.INSTANCE;
    }
}
