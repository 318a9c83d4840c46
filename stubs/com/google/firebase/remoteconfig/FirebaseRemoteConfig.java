// Stand-in for Firebase Remote Config (not served by any registry here): in-app defaults plus values from a "server" that is this class's own setRemoteValues, which become active on fetchAndActivate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> server = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig() {
    }

    /**
     * This needs no initialised FirebaseApp, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app is not initialised.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The server side of this stand-in: what the next fetch that the minimum fetch interval allows will receive. */
    public synchronized void setRemoteValues(Map<String, String> values) {
        server = new HashMap<>(values);
    }

    /**
     * Fetches the server values when none were fetched yet or the minimum fetch interval has passed,
     * then activates what was fetched. Answers true when the active values changed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis < 0 || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
            fetched = new HashMap<>(server);
            lastFetchMillis = now;
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // A byte[] value is stored as String.valueOf of the array, unlike Firebase, which
            // turns byte arrays into their text.
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        for (String key : active.keySet()) all.put(key, getValue(key));
        return all;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            String v = value.trim().toLowerCase(Locale.ROOT);
            // "t" and "y" give false here, while Firebase counts them as true; Firebase also
            // throws IllegalArgumentException for text it cannot read as a boolean, which this
            // stub turns into false.
            return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
        }

        @Override
        public long asLong() {
            return source == VALUE_SOURCE_STATIC ? 0L : Long.parseLong(value.trim());
        }
    }
}
