/*
 * Sends the user to this app's store listing. It first tries a market URI, and if no activity can
 * handle it, it opens a web store link instead. After either path it marks the rate-us prompt as
 * shown and runs the optional callback. The prompt is marked shown even though no review is
 * confirmed.
 */
package app.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

internal class OpenPlayStoreCoroutine(
    private val controller: RateUsController,
    private val activity: AppCompatActivity,
    private val callback: (() -> Unit)?
) {
    suspend operator fun invoke() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${activity.packageName}")
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            }
            activity.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // This runs only when no installed app resolves the market URI, and the web link opens
            // with default flags.
            val fallback = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
            )
            activity.startActivity(fallback)
        }
        controller.reviewRepository.markRateUsShown()
        callback?.invoke()
    }
}
