package app.usage

import android.graphics.drawable.Drawable

/**
 * Data class representing AppUsageInfo value.
 *
 * @property appName Human-readable label or title.
 * @property packageName Android package name.
 * @property usageTime Amount of time tracked.
 * @property appIcon Icon drawable for application entries.
 * @property appSize Size of the application.
 * @property mints Mints.
 */
data class AppUsageInfo(
    val appName: String,
    val packageName: String,
    val usageTime: Long,
    val appIcon: Drawable?,
    val appSize: Long,
    val mints: Long
)
