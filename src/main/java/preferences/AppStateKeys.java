/*
 * Holds the DataStore preference keys for the app-state record: one long key for the first launch
 * time, four boolean flags and two int counters, each named by the string stored on disk.
 */
package preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class AppStateKeys {
    public static final Preferences.Key firstLaunchTimeKey = PreferencesKeys.longKey("app_first_launch_time");
    public static final Preferences.Key onboardingStartedKey = PreferencesKeys.booleanKey("is_onboarding_started");
    public static final Preferences.Key onboardingCompletedKey = PreferencesKeys.booleanKey("is_onboarding_completed");
    public static final Preferences.Key completionLoggedKey = PreferencesKeys.booleanKey("is_onboarding_completion_logged");
    public static final Preferences.Key homeActivityLaunchedKey = PreferencesKeys.booleanKey("is_home_activity_launched");
    public static final Preferences.Key happyMomentSessionsKey = PreferencesKeys.intKey("happy_moment_sessions");
    /**
     * SaveAppStateLambda writes -1 under this key when no group is set.
     */
    public static final Preferences.Key userGroupKey = PreferencesKeys.intKey("user_group");
}
