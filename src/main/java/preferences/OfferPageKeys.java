/*
 * Names the DataStore keys for offer-page state: two long keys holding epoch-millisecond times,
 * one boolean flag and four int counters.
 */
package preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class OfferPageKeys {
    /**
     * Holds UTC epoch milliseconds, as written by SaveOfferPageLambda.
     */
    public static final Preferences.Key lastLaunchTimeKey =
            PreferencesKeys.longKey("offer_page_last_launch_time");
    public static final Preferences.Key firstOfferLaunchKey = PreferencesKeys.booleanKey("first_offer_launch");
    public static final Preferences.Key launchCountDayOneKey =
            PreferencesKeys.intKey("offer_page_launch_count_day_one");
    public static final Preferences.Key launchCountDayTwoKey =
            PreferencesKeys.intKey("offer_page_launch_count_day_two");
    public static final Preferences.Key launchCountDayThreeKey =
            PreferencesKeys.intKey("offer_page_launch_count_day_three");
    public static final Preferences.Key oneTimeStartSessionCountKey =
            PreferencesKeys.intKey("offer_one_time_start_session_count");
    /**
     * Written only when the end time is present, so it may be absent from stored preferences.
     */
    public static final Preferences.Key oneTimeEndTimeKey = PreferencesKeys.longKey("offer_one_time_end_time");
}
