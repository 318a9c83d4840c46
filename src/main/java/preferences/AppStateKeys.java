package preferences;

import datastore.FlowMapper;
import keys.PreferenceKeys;

public abstract class AppStateKeys {
    /**
     * Persisted names and types for app state. user_group holds -1 when no group is set, and each
     * type must match SaveAppStateLambda.
     */
    public static final FlowMapper firstLaunchTimeKey = PreferenceKeys.longKey("app_first_launch_time");
    public static final FlowMapper onboardingStartedKey = PreferenceKeys.booleanKey("is_onboarding_started");
    public static final FlowMapper onboardingCompletedKey = PreferenceKeys.booleanKey("is_onboarding_completed");
    public static final FlowMapper homeActivityLaunchedKey = PreferenceKeys.booleanKey("is_home_activity_launched");
    public static final FlowMapper happyMomentSessionsKey = PreferenceKeys.intKey("happy_moment_sessions");
    public static final FlowMapper userGroupKey = PreferenceKeys.intKey("user_group");
}
