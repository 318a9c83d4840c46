/*
 * Suspend block that stores a RatingPreferences snapshot into a MutablePreferences editor: the
 * session counter as an int, the rating as its name() text and the shown flag as a boolean. It
 * returns Unit without suspending; create binds a new instance to the editor and invoke runs it.
 */
package preferences;

import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;

public final class SaveRatingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled in by create with the editor this run writes to.
     */
    public Object editor;

    public final RatingPreferences ratingState;

    public SaveRatingLambda(RatingPreferences ratingPreferences, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.ratingState = ratingPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SaveRatingLambda saveRatingLambda = new SaveRatingLambda(this.ratingState, completion);
        saveRatingLambda.editor = obj;
        return saveRatingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveRatingLambda) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        MutablePreferences editor = (MutablePreferences) this.editor;

        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Preferences.Key flowMapper = RatingKeys.rateUsSessionCounterKey;

        Preferences.Key rateUsSessionCounterKey = RatingKeys.rateUsSessionCounterKey;

        RatingPreferences ratingPreferences = this.ratingState;
        int sessionCounter = ratingPreferences.sessionCounter;

        editor.set(rateUsSessionCounterKey, new Integer(sessionCounter));
        // rating must be non-null because name() is called on it; the stored text is whatever
        // name() returns.
        editor.set(RatingKeys.userRatingKey, ratingPreferences.rating.name());

        // The primitive flag is autoboxed by the call.
        editor.set(RatingKeys.rateDialogWasShownKey, ratingPreferences.dialogWasShown);
        return Unit.INSTANCE;
    }
}
