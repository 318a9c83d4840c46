/*
 * Receives Firebase Cloud Messaging traffic: c turns an incoming message into a local
 * notification, and d hands a new registration token to a coroutine. c first makes sure the
 * message has a payload, reads an optional icon and color from the manifest's Firebase meta-data,
 * and builds the notification on NotificationHelper's channel. It then drops the notification if
 * the user has turned notifications off. Below API 33 it checks app, channel and channel-group
 * state; from API 33 it checks the POST_NOTIFICATIONS permission. Otherwise it posts the
 * notification under the helper's notification id.
 */
package com.zendavia.sdk.features.firebase.cloud.messaging

import app.context.AppContextProvider

import M1.A_2
import M1.B_2
import M1.l
import M1.w_2
import M1.x_2

import N1.d_2

import notifications.NotificationAppearance
import notifications.NotificationHelper

import logging.AppLogger

import app.coroutines.Dispatcher2

import initializers.LazyInitializer

import messaging.fcm.TokenLogCoroutine

import Y8.i_2

import q4.j_2

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.os.BaseBundle
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Collections

class JedyMessagingService : FirebaseMessagingService() {

    val serviceComponent =
        c_2.F(
            LazyInitializer(7)
        )

    val notificationHelper =
        c_2.F(
            LazyInitializer(8)
        )

    val auxiliaryComponent =
        c_2.F(
            LazyInitializer(9)
        )

    override fun c(
        message: RemoteMessage
    ) {
        // A missing payload is built from the message's data map only when j_2.B accepts that map,
        // and it is stored back on the message so later reads reuse it.
        if (message.c == null) {
            val data = message.b

            if (j_2.B(data)) {
                message.c = i_2(j_2(data))
            }
        }

        // Without a payload the message produces no notification.
        message.c?.let { payload ->
            val helper = notificationHelper.getValue() as NotificationHelper
            // A null title or description becomes an empty string rather than stopping the
            // notification.
            val title = payload.a as String? ?: ""
            val description = payload.b as String? ?: ""

            // Icon and color from the Firebase default notification meta-data, if present
            val appearance: NotificationAppearance? = try {
                val applicationInfo = AppContextProvider.appContext().packageManager
                    .getApplicationInfo(AppContextProvider.appContext().packageName, 128)
                val metaData: BaseBundle? = applicationInfo.metaData
                // When metaData is null both values are null and the default icon is used. A
                // missing icon key gives 0 and the default icon is used; a missing color key
                // makes getColor throw, and the catch falls back the same way.
                val iconRes: Int? = metaData?.getInt("com.google.firebase.messaging.default_notification_icon", 0)
                val colorRes: Int? = metaData?.getInt("com.google.firebase.messaging.default_notification_color", 0)
                // A custom appearance needs a non-zero icon; otherwise the built-in icon and no
                // color are used.
                if (iconRes != null && iconRes != 0 && colorRes != null) {
                    val color = d_2.getColor(AppContextProvider.appContext(), colorRes)
                    NotificationAppearance(iconRes, color)
                } else {
                    null
                }
            } catch (e: Throwable) {
                com.bumptech.glide.d_2.v(e)
                null
            }

            val builder = w_2(AppContextProvider.appContext(), helper.channelId)
            builder.e = w_2.b(title)
            builder.f = w_2.b(description)
            builder.j = 0
            // Without a custom appearance a fixed drawable id is used and builder.o is left unset.
            builder.s.icon = if (appearance != null) appearance.icon else 2131231168
            if (appearance != null) {
                builder.o = appearance.color
            }
            builder.k = true
            // The notification is built before the permission checks, so it is built even when it
            // ends up dropped.
            val notification = builder.a()

            val context = AppContextProvider.appContext()
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 33 posting needs no runtime permission, so the app-level switch and
            // channel state decide; from API 33 only the POST_NOTIFICATIONS grant is checked.
            if (sdkInt < 33) {
                val systemManager = B_2(context).b
                if (!systemManager.areNotificationsEnabled()) {
                    AppLogger.log("Unable to send notification disabled by user")
                    return
                }

                // A blocked channel or channel group also disables the notification
                val channels: List<*> = if (sdkInt >= 26) l.g(systemManager) else Collections.EMPTY_LIST
                var channelBlocked = false
                for (item in channels) {
                    val channel = item as NotificationChannel
                    val currentSdk = Build.VERSION.SDK_INT
                    // Only the channel whose id matches helper.channelId is examined; all others
                    // are skipped.
                    if (currentSdk >= 26 && channel.id != helper.channelId) continue
                    // Importance 0 marks a blocked channel. Only the channel this notification
                    // uses, or its group, stops the send.
                    if (currentSdk >= 26 && channel.importance == 0) {
                        channelBlocked = true
                        break
                    }
                    // From API 28 a blocked group stops the send even when the channel itself is
                    // enabled; a channel with no group found passes.
                    if (currentSdk >= 28) {
                        val groupId = channel.group
                        val group: NotificationChannelGroup? = if (currentSdk >= 28) {
                            M1.a_2.c(systemManager, groupId)
                        } else {
                            var found: NotificationChannelGroup? = null
                            if (currentSdk >= 26) {
                                val groups: List<*> =
                                    if (currentSdk >= 26) l.f(systemManager) else Collections.EMPTY_LIST
                                for (candidate in groups) {
                                    val candidateGroup = candidate as NotificationChannelGroup
                                    if (l.e(candidateGroup).equals(groupId)) {
                                        found = candidateGroup
                                        break
                                    }
                                }
                            }
                            found
                        }
                        if (group != null && group.isBlocked) {
                            channelBlocked = true
                            break
                        }
                    }
                }
                // All three refusals log the same text, so the log does not tell which check
                // failed.
                if (channelBlocked) {
                    AppLogger.log("Unable to send notification disabled by user")
                    return
                }
            } else if (d_2.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                AppLogger.log("Unable to send notification disabled by user")
                return
            }

            AppLogger.log("Sending notification $notification")
            val manager = helper.notificationManager
            val notificationId = helper.notificationId
            val extras: BaseBundle? = NotificationCompat.getExtras(notification)
            // With the side-channel extra set, the notification is handed as a task to a handler
            // created once, and manager.b.cancel then runs for the same id. Otherwise it goes
            // straight to manager.b.notify under that id.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                val task = x_2(manager.a.packageName, notificationId, notification)
                // The lock makes sure concurrent messages create at most one B_2.g.
                synchronized(B_2.f) {
                    if (B_2.g == null) {
                        B_2.g = A_2(manager.a.applicationContext)
                    }
                    B_2.g.c_4.obtainMessage(0, task).sendToTarget()
                }
                manager.b.cancel(null, notificationId)
            } else {
                manager.b.notify(null, notificationId, notification)
            }
        }
    }

    override fun d(
        token: String
    ) {
        // Returns at once; the token is handled by TokenLogCoroutine, started through vd.B_2.y on
        // Dispatcher2.
        vd.B_2.y(Dispatcher2, null, TokenLogCoroutine(this, token, null), 3)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
