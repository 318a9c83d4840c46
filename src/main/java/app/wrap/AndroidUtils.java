/*
 * Static wrappers over Android platform calls: looking up and creating a notification channel
 * under one fixed id, setting view focusability, registering a receiver with flags, and clipping a
 * canvas outside a rectangle.
 */
package app.wrap;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import yads.wc2;

public abstract class AndroidUtils {
    /**
     * Looks up the channel with the same fixed id that c builds, so it returns null until that
     * channel has been created.
     */
    public static NotificationChannel a(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel c(String name) {
        // The channel is created with importance 3 and only takes effect once a caller passes it
        // to NotificationManager.createNotificationChannel.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    /**
     * Uses the int overload of setFocusable, so focusable takes one of View's focus constants
     * rather than a boolean.
     */
    public static void t(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void u(Context context, wc2 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void v(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
