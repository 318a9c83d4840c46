/*
 * Receives Firebase Cloud Messaging pushes, shows them as system notifications, and passes
 * refreshed tokens to logToken. onMessageReceived drops messages that have no notification payload
 * and builds a notification from the title and body. It styles the notification with the icon and
 * colour from the manifest's Firebase meta-data when both can be used, and posts it through
 * NotificationHelper only if the user allows notifications. onNewToken runs logToken on a shared
 * coroutine scope instead of the calling thread.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import notifications.NotificationHelper
import notifications.NotificationStyle
import app.coroutines.Dispatcher2 as NotificationsScope
import messaging.fcm.TokenStore
import messaging.fcm.logToken
import com.quavotix.allappsupdate.R

class JedyMessagingService : FirebaseMessagingService() {

    val notificationHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
        NotificationHelper(this)
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this value must not be read from two threads at
     * once.
     */
    val notificationHelperLazy2 = lazy(LazyThreadSafetyMode.NONE) {
        NotificationHelper(this)
    }

    /** Where the new push tokens are kept. */
    val configProvider = TokenStore()

    override fun onMessageReceived(firebaseMessage: RemoteMessage) {
        // Data-only messages carry no notification payload and end here without showing anything.
        val notification = firebaseMessage.notification ?: return
        val helper = notificationHelperLazy2.value
        // A missing title or body becomes empty text rather than stopping the notification.
        val title = notification.title ?: ""
        val body = notification.body ?: ""

        // Icon and colour configured for Firebase messaging in the manifest meta-data
        val style = runCatching {
            val context = helper.context
            // The lookup can throw NameNotFoundException, and runCatching turns any such failure
            // into no style.
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo.metaData
            val icon = metaData?.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            // getInt returns 0 for an absent key. An icon id of 0 gives a null style; a colour id
            // of 0 makes getColor throw, and runCatching turns that into a null style.
            val color = metaData?.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (icon != null && icon != 0 && color != null) {
                NotificationStyle(icon, ContextCompat.getColor(context, color))
            } else {
                null
            }
        }.getOrNull()

        // On API 26 and later, helper.channelId must name an existing channel for the notification
        // to appear.
        val builder = NotificationCompat.Builder(helper.context, helper.channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(style?.icon ?: R.drawable.ic_notification)
        // A colour is set only when a style was found; otherwise the builder keeps no colour.
        if (style != null) {
            builder.setColor(style.color)
        }
        builder.setShowWhen(true)
        val systemNotification = builder.build()

        val context = helper.context
        // Before API 33 there is no runtime permission, so the app switch, this notification's
        // channel and its channel group are checked. A blocked channel or group suppresses the
        // notification.
        val notificationsEnabled = if (Build.VERSION.SDK_INT < 33) {
            val manager = NotificationManagerCompat.from(context)
            // Example: on API 30, with notifications switched on but this channel at
            // IMPORTANCE_NONE, the channel matches, none returns false, and the notification is
            // dropped.
            manager.areNotificationsEnabled() && manager.notificationChannels.none { channel ->
                channel.id == helper.channelId && (
                    (Build.VERSION.SDK_INT >= 26 && channel.importance == NotificationManager.IMPORTANCE_NONE) ||
                        (Build.VERSION.SDK_INT >= 28 &&
                            channel.group?.let { manager.getNotificationChannelGroup(it) }?.isBlocked == true))
            }
        } else {
            // From API 33 only the POST_NOTIFICATIONS grant is checked here; blocked channels are
            // not looked at.
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        }
        if (!notificationsEnabled) {
            Log.e("NotificationsManager", "Unable to send notification disabled by user")
            return
        }

        // Posts under helper.notificationId, so a notification already shown with the same id is
        // replaced instead of a new one being added.
        helper.notificationManager.notify(helper.notificationId, systemNotification)
    }

    override fun onNewToken(token: String) {
        // logToken is suspending work, so it is launched on the shared scope, and onNewToken
        // returns before the launched work finishes.
        NotificationsScope.scope.launch { logToken(this@JedyMessagingService, token) }
    }
}
