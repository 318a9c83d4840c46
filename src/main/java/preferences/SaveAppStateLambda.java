package preferences;

import core.Unit;
import datastore.FlowMapper;
import datastore.PreferencesEditor;
import datetime.DateTime;
import datetime.Zone;
import functions.Function2;

/**
 * Edit block that writes AppState in one pass; it never suspends and always returns Unit.
 */
public final class SaveAppStateLambda extends coroutines.SuspendLambda implements Function2 {

    public Object editor;

    public final AppState appState;

    public SaveAppStateLambda(AppState appState, continuation.Continuation completion) {
        super(2, completion);
        this.appState = appState;
    }

    @Override
    public final continuation.Continuation create(Object obj, continuation.Continuation completion) {
        SaveAppStateLambda saveAppStateLambda = new SaveAppStateLambda(this.appState, completion);
        saveAppStateLambda.editor = obj;
        return saveAppStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAppStateLambda) create((PreferencesEditor) obj, (continuation.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferencesEditor editor = (PreferencesEditor) this.editor;
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.bumptech.glide.d_2.R(obj);
        AppState state = this.appState;
        DateTime firstLaunchTime = state.firstLaunchTime;

        // First launch time is written only when known. A null issues no write, so an earlier
        // stored time is not cleared by this edit.
        if (firstLaunchTime != null) {
            FlowMapper firstLaunchTimeKey = AppStateKeys.firstLaunchTimeKey;
            Zone.Companion.getClass();

            // Converted with the UTC zone to epoch milliseconds; reading it back needs UTC to give
            // the same DateTime.
            long firstLaunchMillis = com.bumptech.glide.c_2.O(firstLaunchTime, Zone.UTC).toEpochMilliseconds();
            editor.set(firstLaunchTimeKey, new Long(firstLaunchMillis));
        }

        FlowMapper onboardingStartedKey = AppStateKeys.onboardingStartedKey;
        Boolean bool = state.onboardingStarted;

        // This Boolean is handed over unchanged, while the two flags below are plain booleans and
        // always written.
        editor.set(onboardingStartedKey, bool);

        FlowMapper onboardingCompletedKey = AppStateKeys.onboardingCompletedKey;
        boolean onboardingCompleted = state.onboardingCompleted;

        editor.set(onboardingCompletedKey, Boolean.valueOf(onboardingCompleted));

        FlowMapper homeActivityLaunchedKey = AppStateKeys.homeActivityLaunchedKey;
        boolean homeActivityLaunched = state.homeActivityLaunched;

        editor.set(homeActivityLaunchedKey, Boolean.valueOf(homeActivityLaunched));

        FlowMapper happyMomentSessionsKey = AppStateKeys.happyMomentSessionsKey;
        int happyMomentSessions = state.happyMomentSessions;

        editor.set(happyMomentSessionsKey, new Integer(happyMomentSessions));

        FlowMapper userGroupKey = AppStateKeys.userGroupKey;
        Integer num = state.userGroup;
        // -1 is stored when no user group is assigned
        int userGroup = -1;

        // A real group number of -1 would read back the same as no group.
        if (num != null) {
            userGroup = num.intValue();
        }

        editor.set(userGroupKey, new Integer(userGroup));
        return Unit.INSTANCE;
    }
}
