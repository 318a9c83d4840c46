/*
 * Tests for JedyMessagingService, each on a service built with Robolectric.setupService. A message
 * with a notification title and body must post a notification on the jedy_notifications channel,
 * but only while POST_NOTIFICATIONS is granted. A new token must reach TokenStore and the JEDY_FCM
 * log.
 */
package messaging

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.zendavia.jedy_core_sdk.providers.firebase.JedyMessagingService
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import messaging.fcm.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class JedyMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read gets the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * No data entries, only a notification part with a title and a body.
     */
    private fun message() = RemoteMessage(emptyMap(), RemoteMessage.Notification("Update ready", "3 apps can be updated"))

    @Test
    fun messageWithTitleAndBodyPostsThatNotification() {
        // Granted first, so posting depends on nothing else being denied.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(JedyMessagingService::class.java).onMessageReceived(message())
        val posted = notifications.single()
        assertEquals("Update ready", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 apps can be updated", posted.extras.getString(Notification.EXTRA_TEXT))
        // The posted notification must use the jedy_notifications channel.
        assertEquals("jedy_notifications", posted.channelId)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(JedyMessagingService::class.java).onMessageReceived(message())
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun newTokenIsStoredAndLogged() = runBlocking {
        // The token is expected in the store only some time after onNewToken returns. TokenStore
        // is polled every 20 ms for up to 5 s, and a timeout fails the test.
        Robolectric.setupService(JedyMessagingService::class.java).onNewToken("token-42")
        withTimeout(5000) { while (TokenStore().token() != "token-42") delay(20) }
        // The log line must hold the token exactly as given.
        assertTrue(ShadowLog.getLogsForTag("JEDY_FCM").any { it.msg == "Token: token-42" })
    }
}
