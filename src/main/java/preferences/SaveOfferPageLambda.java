package preferences;

import core.Unit;
import datastore.FlowMapper;
import datastore.PreferencesEditor;
import datetime.DateTime;
import datetime.FixedOffsetZone;
import datetime.Zone;
import functions.Function2;

/**
 * Edit block that writes the whole OfferState in one pass; it never suspends and always returns
 * Unit.
 */
public final class SaveOfferPageLambda extends coroutines.SuspendLambda implements Function2 {

    public Object editor;

    public final OfferState offerState;

    public SaveOfferPageLambda(OfferState offerState, continuation.Continuation completion) {
        super(2, completion);
        this.offerState = offerState;
    }

    @Override
    public final continuation.Continuation create(Object obj, continuation.Continuation completion) {
        SaveOfferPageLambda saveOfferPageLambda = new SaveOfferPageLambda(this.offerState, completion);
        saveOfferPageLambda.editor = obj;
        return saveOfferPageLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveOfferPageLambda) create((PreferencesEditor) obj, (continuation.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        PreferencesEditor editor = (PreferencesEditor) this.editor;
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.bumptech.glide.d_2.R(obj);
        FlowMapper lastLaunchTimeKey = OfferPageKeys.lastLaunchTimeKey;

        OfferState state = this.offerState;
        DateTime lastLaunchTime = state.lastLaunchTime;
        Zone.Companion.getClass();

        // Both timestamps are converted with the UTC zone, so they must be read back with UTC to
        // give the same DateTime.
        FixedOffsetZone zone = Zone.UTC;
        // Stored as epoch milliseconds under a longKey. For example, one second after the epoch in
        // UTC is stored as 1000.
        long lastLaunchMillis = com.bumptech.glide.c_2.O(lastLaunchTime, zone).toEpochMilliseconds();
        editor.set(lastLaunchTimeKey, new Long(lastLaunchMillis));
        FlowMapper firstOfferLaunchKey = OfferPageKeys.firstOfferLaunchKey;
        Boolean bool = state.firstOfferLaunch;

        editor.set(firstOfferLaunchKey, bool);

        FlowMapper launchCountDayOneKey = OfferPageKeys.launchCountDayOneKey;
        int dayOneCount = state.launchCountDayOne;

        editor.set(launchCountDayOneKey, new Integer(dayOneCount));

        FlowMapper launchCountDayTwoKey = OfferPageKeys.launchCountDayTwoKey;
        int dayTwoCount = state.launchCountDayTwo;


        editor.set(launchCountDayTwoKey, new Integer(dayTwoCount));

        FlowMapper launchCountDayThreeKey = OfferPageKeys.launchCountDayThreeKey;
        int dayThreeCount = state.launchCountDayThree;

        editor.set(launchCountDayThreeKey, new Integer(dayThreeCount));

        FlowMapper oneTimeStartSessionCountKey = OfferPageKeys.oneTimeStartSessionCountKey;
        int startSessionCount = state.oneTimeStartSessionCount;

        editor.set(oneTimeStartSessionCountKey, new Integer(startSessionCount));

        DateTime oneTimeEndTime = state.oneTimeEndTime;

        // The end time is written only when set. A null issues no write, so this edit never clears
        // an end time stored earlier.
        if (oneTimeEndTime != null) {
            FlowMapper oneTimeEndTimeKey = OfferPageKeys.oneTimeEndTimeKey;
            long endTimeMillis = com.bumptech.glide.c_2.O(oneTimeEndTime, zone).toEpochMilliseconds();

            editor.set(oneTimeEndTimeKey, new Long(endTimeMillis));
        }

        return Unit.INSTANCE;
    }
}
