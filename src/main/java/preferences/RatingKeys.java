/*
 * Collects the three keys for rating state: an int session counter, a string holding the chosen
 * rating and a boolean shown flag.
 */
package preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class RatingKeys {

    public static final Preferences.Key rateUsSessionCounterKey =
            PreferencesKeys.intKey("display_rate_us_session_counter");

    /**
     * Holds the text returned by the rating's name().
     */
    public static final Preferences.Key userRatingKey = PreferencesKeys.stringKey("user_rating");

    public static final Preferences.Key rateDialogWasShownKey = PreferencesKeys.booleanKey("rate_dialog_was_shown");
}
