/*
 * Declares the single string preference key under which the token is saved.
 */
package preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class FcmTokenKeys {
    public static final Preferences.Key fcmTokenKey = PreferencesKeys.stringKey("fcm_token");
}
