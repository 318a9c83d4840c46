package preferences;

import core.Unit;
import datastore.FlowMapper;
import datastore.PreferencesEditor;
import functions.Function2;

/**
 * Edit block that writes all three rating fields; it never suspends and always returns Unit.
 */
public final class SaveRatingLambda extends coroutines.SuspendLambda implements Function2 {

    public Object editor;

    public final RatingPreferences ratingState;

    public SaveRatingLambda(RatingPreferences ratingPreferences, continuation.Continuation completion) {
        super(2, completion);
        this.ratingState = ratingPreferences;
    }

    @Override
    public final continuation.Continuation create(Object obj, continuation.Continuation completion) {
        SaveRatingLambda saveRatingLambda = new SaveRatingLambda(this.ratingState, completion);
        saveRatingLambda.editor = obj;
        return saveRatingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveRatingLambda) create((PreferencesEditor) obj, (continuation.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        PreferencesEditor editor = (PreferencesEditor) this.editor;

        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.R(obj);
        FlowMapper flowMapper = RatingKeys.rateUsSessionCounterKey;

        FlowMapper rateUsSessionCounterKey = RatingKeys.rateUsSessionCounterKey;

        RatingPreferences ratingPreferences = this.ratingState;
        int sessionCounter = ratingPreferences.sessionCounter;

        editor.set(rateUsSessionCounterKey, new Integer(sessionCounter));
        // The rating is stored by enum constant name, so renaming a RateUsChoice constant leaves
        // saved ratings under the old name.
        editor.set(RatingKeys.userRatingKey, ratingPreferences.rating.name());

        // Written on every save, so a false value overwrites an earlier true.
        editor.set(RatingKeys.rateDialogWasShownKey, ratingPreferences.dialogWasShown);
        return Unit.INSTANCE;
    }
}
