/*
 * Declares the one int key used to persist the postponed-launch session counter from
 * AppPreferences.
 */
package preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PostponeLaunchKeys {
    public static final Preferences.Key postponeLaunchSessionsKey =
            PreferencesKeys.intKey("postpone_launch_rout_sessions");
}
