/*
 * Gathers thin static wrappers around platform calls from newer Android levels. Each method
 * forwards its arguments directly and adds no version check, so callers must confirm the device
 * level before calling.
 */
package app.storage;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class SdkCompat {

    /**
     * 31 is the Android S API level, so this reads the extension version for that release.
     */
    public static int getAndroidSVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static WindowInsetsAnimation.Bounds createBounds(
            Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
    public static void noOp() {
    }
    public static WindowInsetsAnimation createAnimation(
            int typeMask,
            Interpolator interpolator,
            long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }


    public static List getExitReasons(ActivityManager manager) {
        // A null package with pid 0 and maxNum 0 asks for every recorded exit of the calling app's
        // processes, with no pid filter and no count limit.
        return manager.getHistoricalProcessExitReasons(
                /* packageName= */ null,
                /* pid= */ 0,
                /* maxNum= */ 0);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void readExitReason(ApplicationExitInfo lastApplicationExit) {
        lastApplicationExit.getReason();
    }
}
