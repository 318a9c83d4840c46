package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Where push notifications are posted: the SDK's channel (made on first use) and the
 * notification manager. Each message gets its own notification id.
 */
class NotificationHelper(context: Context) {
    val context: Context = context.applicationContext
    val channelId = "jedy_notifications"
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this.context)
    val notificationId: Int get() = nextId.incrementAndGet()

    init {
        if (Build.VERSION.SDK_INT >= 26) {
            val system = this.context.getSystemService(NotificationManager::class.java)
            if (system.getNotificationChannel(channelId) == null) {
                system.createNotificationChannel(
                    NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }

    private companion object {
        val nextId = AtomicInteger()
    }
}
