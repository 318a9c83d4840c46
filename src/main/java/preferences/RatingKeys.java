package preferences;

import datastore.FlowMapper;
import keys.PreferenceKeys;

public abstract class RatingKeys {

    /**
     * Persisted names; the rating is kept as a string holding the enum constant name.
     */
    public static final FlowMapper rateUsSessionCounterKey =
            PreferenceKeys.intKey("display_rate_us_session_counter");

    public static final FlowMapper userRatingKey = PreferenceKeys.stringKey("user_rating");

    public static final FlowMapper rateDialogWasShownKey = PreferenceKeys.booleanKey("rate_dialog_was_shown");
}
