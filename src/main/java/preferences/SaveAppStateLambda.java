/*
 * Suspend block that copies an AppState into a MutablePreferences editor, one key per field, and
 * returns Unit without suspending. Times are turned into UTC epoch milliseconds, a missing first
 * launch time leaves its key untouched, and a missing user group is stored as -1. create and
 * invoke follow the usual pattern of binding a new instance to the editor before running it.
 */
package preferences;

import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlin.jvm.functions.Function2;

public final class SaveAppStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the MutablePreferences given to create.
     */
    public Object editor;

    public final AppState appState;

    public SaveAppStateLambda(AppState appState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appState = appState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SaveAppStateLambda saveAppStateLambda = new SaveAppStateLambda(this.appState, completion);
        saveAppStateLambda.editor = obj;
        return saveAppStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAppStateLambda) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Fails fast if the resume value is a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        AppState state = this.appState;
        LocalDateTime firstLaunchTime = state.firstLaunchTime;

        // Skipping the write when the time is absent keeps any earlier stored launch time instead
        // of erasing it.
        if (firstLaunchTime != null) {
            Preferences.Key firstLaunchTimeKey = AppStateKeys.firstLaunchTimeKey;
            TimeZone.Companion.getClass();

            // The LocalDateTime is read as UTC wall time, so a value one second after the epoch is
            // stored as 1000.
            long firstLaunchMillis = kotlinx.datetime.TimeZoneKt.toInstant(firstLaunchTime, TimeZone.Companion.getUTC()).toEpochMilliseconds();
            editor.set(firstLaunchTimeKey, new Long(firstLaunchMillis));
        }

        Preferences.Key onboardingStartedKey = AppStateKeys.onboardingStartedKey;
        Boolean bool = state.onboardingStarted;

        // The nullable Boolean is passed through as is, unlike the primitive flags below, which
        // are boxed with valueOf.
        editor.set(onboardingStartedKey, bool);

        Preferences.Key onboardingCompletedKey = AppStateKeys.onboardingCompletedKey;
        boolean onboardingCompleted = state.onboardingCompleted;

        editor.set(onboardingCompletedKey, Boolean.valueOf(onboardingCompleted));

        editor.set(AppStateKeys.completionLoggedKey, Boolean.valueOf(state.completionLogged));
        Preferences.Key homeActivityLaunchedKey = AppStateKeys.homeActivityLaunchedKey;
        boolean homeActivityLaunched = state.homeActivityLaunched;

        editor.set(homeActivityLaunchedKey, Boolean.valueOf(homeActivityLaunched));

        Preferences.Key happyMomentSessionsKey = AppStateKeys.happyMomentSessionsKey;
        int happyMomentSessions = state.happyMomentSessions;

        // Boxed int counter; it replaces any prior value.
        editor.set(happyMomentSessionsKey, new Integer(happyMomentSessions));

        Preferences.Key userGroupKey = AppStateKeys.userGroupKey;
        Integer num = state.userGroup;
        // -1 is stored when no user group is assigned
        int userGroup = -1;

        // Example: a userGroup of 2 stores 2, and null stores -1.
        if (num != null) {
            userGroup = num.intValue();
        }

        editor.set(userGroupKey, new Integer(userGroup));
        return Unit.INSTANCE;
    }
}
