/*
 * Static wrappers over the typed platform forms for package-info flags, reading a parcelable extra
 * by class, and registering a back callback at default priority. Each of these forms needs an API
 * 33 or newer runtime, so callers check the SDK level first.
 */
package app.interop;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.Ya;

/**
 * Wrappers around platform calls that take the newer typed API forms.
 */
public abstract class PlatformCompat {

    public static PackageManager.PackageInfoFlags zeroPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        // Returns null when the intent has no such extra.
        return intent.getParcelableExtra("lpTelemetryControlInfo", Ya.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
            x9.b_2 callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
