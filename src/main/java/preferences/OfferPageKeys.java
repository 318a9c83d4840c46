package preferences;

import datastore.FlowMapper;
import keys.PreferenceKeys;

/**
 * Persisted names and value types for the offer page state. Each type must match what
 * SaveOfferPageLambda writes, and renaming a name loses saved values.
 */
public abstract class OfferPageKeys {
    public static final FlowMapper lastLaunchTimeKey =
            PreferenceKeys.longKey("offer_page_last_launch_time");
    public static final FlowMapper firstOfferLaunchKey = PreferenceKeys.booleanKey("first_offer_launch");
    public static final FlowMapper launchCountDayOneKey =
            PreferenceKeys.intKey("offer_page_launch_count_day_one");
    public static final FlowMapper launchCountDayTwoKey =
            PreferenceKeys.intKey("offer_page_launch_count_day_two");
    public static final FlowMapper launchCountDayThreeKey =
            PreferenceKeys.intKey("offer_page_launch_count_day_three");
    public static final FlowMapper oneTimeStartSessionCountKey =
            PreferenceKeys.intKey("offer_one_time_start_session_count");
    public static final FlowMapper oneTimeEndTimeKey = PreferenceKeys.longKey("offer_one_time_end_time");
}
