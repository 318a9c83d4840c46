package preferences;

import datastore.FlowMapper;
import keys.PreferenceKeys;

public abstract class PostponeLaunchKeys {
    /**
     * The stored name is persisted; renaming it loses counters already saved.
     */
    public static final FlowMapper postponeLaunchSessionsKey =
            PreferenceKeys.intKey("postpone_launch_rout_sessions");
}
