/*
 * Starts the initial activity, whose class name a subclass supplies, as the root of a fresh task.
 * It skips when the caller already is that activity. It matches the name case-insensitively
 * against the activities declared for the package, and only logs when none matches.
 */
package app.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import logging.AppLogger
import app.router.Router
import androidx.core.os.bundleOf

abstract class InitialActivityNavigator : Router {
    abstract suspend fun getInitialActivityClassName(): String

    suspend fun navigateToInitialActivity(activity: Activity, withAd: Boolean) {
        val initialActivityClassName = getInitialActivityClassName()
        val currentClassName = activity.javaClass.name

        // Skip if already in the initial activity
        if (currentClassName.equals(initialActivityClassName, ignoreCase = true)) {
            AppLogger.instance.log("Already in initial activity, skipping navigation")
            return
        }

        @Suppress("DEPRECATION")
        val activities = activity.packageManager.getPackageInfo(
            activity.packageName,
            PackageManager.GET_ACTIVITIES
        ).activities ?: emptyArray()

        // Example: a configured name that differs only in letter case still resolves to the exact
        // declared name, which Class.forName needs.
        val actualClassName = activities
            .map { it.name }
            .find { it.equals(initialActivityClassName, ignoreCase = true) }

        if (actualClassName != null) {
            val initialActivityClass = Class.forName(actualClassName)
            val intent = Intent(activity, initialActivityClass)

            val arguments = bundleOf(
                "with_ad" to withAd,
                "" to true
            )

            // CLEAR_TASK together with NEW_TASK removes the caller's task contents, so back does
            // not return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(arguments)
            activity.startActivity(intent)
        } else {
            AppLogger.instance.log("$initialActivityClassName is not present")
        }
    }

    companion object
}
