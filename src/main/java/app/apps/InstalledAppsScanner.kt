/*
 * Asks the package manager for installed applications and keeps those with a launch intent. For
 * each kept app it builds an AppInfoModel with "size: " and "version: " text and a yyyy-MM-dd
 * install date. The raw ApplicationInfo and the model are appended to the view model's updateItems
 * and pendingItems in the same step. When the loop reaches the last entry, the callback is
 * launched on the main dispatcher.
 */
package app.apps

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usage.AppInfoModel
import java.io.File

class InstalledAppsScanner(
    private val context: Context,
    private val viewModel: UpdatesViewModel,
    private val callback: () -> Unit
) {

    fun scan() {
        val installedApplications = context.packageManager.getInstalledApplications(1152)
        var index = 0
        for (appInfo in installedApplications) {
            if (index < installedApplications.size && context.packageManager.getLaunchIntentForPackage(appInfo.packageName) != null) {
                val packageName = appInfo.packageName
                val loadLabel = appInfo.loadLabel(context.packageManager).toString()
                // Computed outside the try, so an unreadable package still costs this file read
                // before it is skipped.
                val length = File(appInfo.sourceDir).length() / 1024 / 1024
                try {
                    val versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
                    val loadIcon = appInfo.loadIcon(context.packageManager)
                    val date = DateFormat.format(
                        "yyyy-MM-dd",
                        context.packageManager.getPackageInfo(packageName, 0).firstInstallTime
                    ).toString()
                    try {
                        val size = java.lang.StringBuilder().apply {
                            append("size: ")
                            append(length)
                            append(" MB")
                        }.toString()
                        val version = java.lang.StringBuilder().apply {
                            append("version: ")
                            append(versionName)
                            append(" ")
                        }.toString()
                        val scannedAppInfo = AppInfoModel(
                            loadLabel,
                            size,
                            version,
                            loadIcon,
                            packageName,
                            date
                        )
                        // Both lists grow together, so the same index refers to the same app in
                        // each.
                        viewModel.updateItems.add(appInfo)
                        viewModel.pendingItems.add(scannedAppInfo)
                    } catch (ignore: ArrayIndexOutOfBoundsException) {
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            // After the last entry, hand the result over on the main dispatcher.
            if (index == installedApplications.size - 1) {
                // Fires even when the last entry was not launchable; with an empty list it never
                // fires, because size - 1 is -1 and index starts at 0.
                viewModel.viewModelScope.launch(Dispatchers.Main) { callback() }
            }
            index++
        }
    }
}
