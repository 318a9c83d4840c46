/*
 * Suspend block that writes the token from a FcmTokenState into a MutablePreferences editor under
 * the token key, returning Unit without suspending; create binds a new instance to the editor and
 * invoke runs it.
 */
package preferences;

import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;

public final class SaveFcmTokenLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Assigned by create and cast to MutablePreferences in invokeSuspend.
     */
    public Object editor;

    public final FcmTokenState tokenState;

    public SaveFcmTokenLambda(FcmTokenState fcmTokenState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.tokenState = fcmTokenState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SaveFcmTokenLambda saveFcmTokenLambda = new SaveFcmTokenLambda(this.tokenState, completion);
        saveFcmTokenLambda.editor = obj;
        return saveFcmTokenLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFcmTokenLambda) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        MutablePreferences editor = (MutablePreferences) this.editor;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried in the resume value before any write.
        kotlin.ResultKt.throwOnFailure(obj);
        Preferences.Key fcmTokenKey = FcmTokenKeys.fcmTokenKey;

        Preferences.Key key = FcmTokenKeys.fcmTokenKey;

        String str = this.tokenState.token;

        // A null token is saved as the empty string, so the key is written on every call and null
        // and empty tokens end up stored alike.
        if (str == null) {
            str = "";
        }

        editor.set(key, str);
        return Unit.INSTANCE;
    }
}
