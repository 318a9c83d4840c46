/*
 * Walks a given list of installed applications and skips this app's own package and any package
 * with no launch intent. For each remaining app it builds an AppInfoModel. After each app is
 * added, it posts a fresh snapshot of all apps so far to loadingState, and a snapshot of the
 * system or non-system list to errorState or updatesState.
 */
package app.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.format.DateFormat
import app.usage.AppInfoModel
import java.io.File

class InstalledAppsLoader(
    private val installedApplications: List<ApplicationInfo>,
    private val context: Context,
    private val viewModel: UpdatesViewModel
) {

    fun load() {

        val systemApps = ArrayList<AppInfoModel>()
        val launchableApps = ArrayList<AppInfoModel>()
        val allApps = ArrayList<AppInfoModel>()
        for (appInfo in installedApplications) {
            try {
                val packageName = appInfo.packageName
                if (packageName == "com.quavotix.allappsupdate") {
                    continue
                }
                if (context.packageManager.getLaunchIntentForPackage(appInfo.packageName) != null) {
                    val model = AppInfoModel(
                        appInfo.loadLabel(context.packageManager).toString(),
                        java.lang.StringBuilder().apply {
                            append("Size: ")
                            // Whole megabytes by integer division: 5,500,000 bytes gives 5 MB. A
                            // missing file reads as length 0.
                            append(File(appInfo.sourceDir).length() / 1024 / 1024)
                            append(" MB")
                        }.toString(),
                        java.lang.StringBuilder().apply {
                            // A null versionName is appended as the text "null".
                            append(context.packageManager.getPackageInfo(packageName, 0).versionName)
                            append("")
                        }.toString(),
                        appInfo.loadIcon(context.packageManager),
                        packageName,
                        DateFormat.format(
                            "dd/MM/yyyy",
                            context.packageManager.getPackageInfo(packageName, 0).firstInstallTime
                        ).toString()
                    )
                    allApps.add(model)
                    // Each post gets its own copy, so later adds don't change a list that was
                    // already posted.
                    val all = allApps.toList()
                    viewModel.loadingState.postValue(all)
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM; apps with it set go to errorState and
                    // all others to updatesState.
                    if (appInfo.flags and 1 != 0) {
                        systemApps.add(model)
                        val system = systemApps.toList()
                        viewModel.errorState.postValue(system)
                    } else {
                        launchableApps.add(model)
                        val launchable = launchableApps.toList()
                        viewModel.updatesState.postValue(launchable)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Apps whose package info can't be read are skipped.
            }
        }
    }
}
