package app.usage

import android.graphics.drawable.Drawable

/**
 * Data class representing AppInfoModel value.
 *
 * @property appName Human-readable label or title.
 * @property appSize Size of the application as text.
 * @property versionName Version metadata.
 * @property icon Icon drawable for application entries.
 * @property packageName Android package name.
 * @property appInstallDate Install date as text.
 */
data class AppInfoModel(
    val appName: String,
    val appSize: String,
    val versionName: String,
    val icon: Drawable,
    val packageName: String,
    val appInstallDate: String?,
)
