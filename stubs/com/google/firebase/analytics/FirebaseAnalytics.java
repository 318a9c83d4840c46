// Stand-in for Firebase Analytics (not served by any registry here): writes events and user properties to the log, keeps the events it is given (getLoggedEvents) and one app instance id per install.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private final Context context;

    /** One event as the app logged it. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** The events logged so far in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new FirebaseAnalytics(app != null ? app : context);
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent " + name + " " + params);
        EVENTS.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    /** Generated on the first call and kept in SharedPreferences, so it stays the same until the app data is cleared. */
    public Task<String> getAppInstanceId() {
        SharedPreferences prefs = context.getSharedPreferences(FirebaseAnalytics.class.getName(), Context.MODE_PRIVATE);
        synchronized (FirebaseAnalytics.class) {
            String id = prefs.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("app_instance_id", id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
