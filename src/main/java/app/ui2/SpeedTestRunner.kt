/*
 * Runs the download phase and then the upload phase on the speed test fragment, passing the same
 * connectivity manager and 5 to both.
 */
package app.ui2

import android.net.ConnectivityManager
import com.quavotix.allappsupdate.InternetSpeedFragment
import com.quavotix.allappsupdate.R

class SpeedTestRunner(
    private val fragment: InternetSpeedFragment,
    private val connectivityManager: ConnectivityManager
) {

    suspend fun run() {
        fragment.takeIf { it.isAdded }?.monitorSpeed(
            connectivityManager,
            5,
            fragment.getString(R.string.download)
        )

        // Attachment is checked again, so the upload phase is skipped if the fragment detached
        // during the download phase.
        fragment.takeIf { it.isAdded }?.monitorSpeed(
            connectivityManager,
            5,
            fragment.getString(R.string.upload)
        )
    }
}
