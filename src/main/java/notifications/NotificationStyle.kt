package notifications

/** The small icon and accent colour of push notifications, from the manifest meta-data. */
data class NotificationStyle(val icon: Int, val color: Int)
