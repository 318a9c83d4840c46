/*
 * Suspend block that writes every OfferState field into a MutablePreferences editor under the
 * offer-page keys and returns Unit without suspending. Both times become epoch milliseconds using
 * one shared UTC zone; counters are boxed ints, and the first-launch flag goes in as its nullable
 * Boolean. create binds a new instance to the editor, and invoke runs that instance once.
 */
package preferences;

import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.FixedOffsetTimeZone;
import kotlinx.datetime.TimeZone;
import kotlin.jvm.functions.Function2;

public final class SaveOfferPageLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; it must be a MutablePreferences for invokeSuspend's cast.
     */
    public Object editor;

    public final OfferState offerState;

    public SaveOfferPageLambda(OfferState offerState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.offerState = offerState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SaveOfferPageLambda saveOfferPageLambda = new SaveOfferPageLambda(this.offerState, completion);
        saveOfferPageLambda.editor = obj;
        return saveOfferPageLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveOfferPageLambda) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        MutablePreferences editor = (MutablePreferences) this.editor;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Stops with the carried exception if the resume value is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Preferences.Key lastLaunchTimeKey = OfferPageKeys.lastLaunchTimeKey;

        OfferState state = this.offerState;
        LocalDateTime lastLaunchTime = state.lastLaunchTime;
        TimeZone.Companion.getClass();

        // Fetched once and reused for both time conversions, so both stored times share the UTC
        // reference.
        FixedOffsetTimeZone zone = TimeZone.Companion.getUTC();
        // lastLaunchTime is converted with no null check, so it is required; a value one second
        // past the epoch in UTC is stored as 1000.
        long lastLaunchMillis = kotlinx.datetime.TimeZoneKt.toInstant(lastLaunchTime, zone).toEpochMilliseconds();
        editor.set(lastLaunchTimeKey, new Long(lastLaunchMillis));
        Preferences.Key firstOfferLaunchKey = OfferPageKeys.firstOfferLaunchKey;
        Boolean bool = state.firstOfferLaunch;

        // Passed as the nullable Boolean itself rather than as a boxed primitive.
        editor.set(firstOfferLaunchKey, bool);

        Preferences.Key launchCountDayOneKey = OfferPageKeys.launchCountDayOneKey;
        int dayOneCount = state.launchCountDayOne;

        // The three day counters are written separately, each under its own key.
        editor.set(launchCountDayOneKey, new Integer(dayOneCount));

        Preferences.Key launchCountDayTwoKey = OfferPageKeys.launchCountDayTwoKey;
        int dayTwoCount = state.launchCountDayTwo;


        editor.set(launchCountDayTwoKey, new Integer(dayTwoCount));

        Preferences.Key launchCountDayThreeKey = OfferPageKeys.launchCountDayThreeKey;
        int dayThreeCount = state.launchCountDayThree;

        editor.set(launchCountDayThreeKey, new Integer(dayThreeCount));

        Preferences.Key oneTimeStartSessionCountKey = OfferPageKeys.oneTimeStartSessionCountKey;
        int startSessionCount = state.oneTimeStartSessionCount;

        editor.set(oneTimeStartSessionCountKey, new Integer(startSessionCount));

        LocalDateTime oneTimeEndTime = state.oneTimeEndTime;

        // When the end time is absent, its key is left as it was, so an earlier end time survives
        // this save.
        if (oneTimeEndTime != null) {
            Preferences.Key oneTimeEndTimeKey = OfferPageKeys.oneTimeEndTimeKey;
            long endTimeMillis = kotlinx.datetime.TimeZoneKt.toInstant(oneTimeEndTime, zone).toEpochMilliseconds();

            editor.set(oneTimeEndTimeKey, new Long(endTimeMillis));
        }

        return Unit.INSTANCE;
    }
}
