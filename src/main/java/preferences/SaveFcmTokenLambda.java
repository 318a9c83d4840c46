package preferences;

import core.Unit;
import datastore.FlowMapper;
import datastore.PreferencesEditor;
import functions.Function2;

/**
 * Edit block that writes the FCM token from a token state; it never suspends and always returns
 * Unit.
 */
public final class SaveFcmTokenLambda extends coroutines.SuspendLambda implements Function2 {

    public Object editor;

    public final FcmTokenState tokenState;

    public SaveFcmTokenLambda(FcmTokenState fcmTokenState, continuation.Continuation completion) {
        super(2, completion);
        this.tokenState = fcmTokenState;
    }

    @Override
    public final continuation.Continuation create(Object obj, continuation.Continuation completion) {
        SaveFcmTokenLambda saveFcmTokenLambda = new SaveFcmTokenLambda(this.tokenState, completion);
        saveFcmTokenLambda.editor = obj;
        return saveFcmTokenLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFcmTokenLambda) create((PreferencesEditor) obj, (continuation.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        PreferencesEditor editor = (PreferencesEditor) this.editor;
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.bumptech.glide.d_2.R(obj);
        FlowMapper fcmTokenKey = FcmTokenKeys.fcmTokenKey;

        FlowMapper key = FcmTokenKeys.fcmTokenKey;

        String str = this.tokenState.token;

        // A missing token is written as an empty string, so stored data cannot tell a null token
        // from an empty one.
        if (str == null) {
            str = "";
        }

        editor.set(key, str);
        return Unit.INSTANCE;
    }
}
