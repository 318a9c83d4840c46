package preferences;

import datastore.FlowMapper;
import keys.PreferenceKeys;

public abstract class FcmTokenKeys {
    /**
     * Persisted name; changing it drops any token already stored.
     */
    public static final FlowMapper fcmTokenKey = PreferenceKeys.stringKey("fcm_token");
}
