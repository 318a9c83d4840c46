/*
 * Acts as the click handler for the speed test screen. Action 0 navigates up. Any other action
 * toggles between two states using the fragment's measuring flag. Starting restyles the button,
 * launches SpeedTestRunner on an IO coroutine and computes one simulated ping summary on the click
 * thread. Stopping cancels the job started by this same listener instance and restores the button.
 * An observer on the view lifecycle cancels a running job and clears the measuring flag when the
 * view is destroyed.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import app.ui.TypefaceOrSpeedCallback as PingResultCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.quavotix.allappsupdate.InternetSpeedFragment
import com.quavotix.allappsupdate.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeedTestClickListener(
    private val fragment: InternetSpeedFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * Only the job launched by this instance is stored here; it stays null until the first start,
     * so a stop before that cancels nothing.
     */
    private var job: Job? = null

    override fun onClick(v: View?) {
        when (action) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()

            else -> {
                // When measuring is false, the click starts a test; otherwise it stops one.
                if (!fragment.measuring) {
                    fragment.binding!!.startButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorSC)
                    )
                    fragment.binding!!.startButton.text = fragment.getString(R.string.stop)
                    fragment.binding!!.startButton.setBackgroundResource(R.drawable.speed_btn_selector1)

                    val connectivityManager =
                        fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    // The job is kept for the stop branch to cancel and is cancelled when the
                    // fragment's view is destroyed.
                    val runJob = CoroutineScope(Dispatchers.IO).launch {
                        SpeedTestRunner(fragment, connectivityManager).run()
                    }
                    job = runJob
                    // The observer captures runJob instead of the job field, so a later start
                    // cannot change which job this observer cancels.
                    fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                // The flag is cleared only if the job is still running; a job that
                                // has already finished leaves measuring unchanged.
                                if (runJob.isActive) {
                                    runJob.cancel()
                                    fragment.measuring = false
                                }
                                // Removing itself after the first destroy event means each started
                                // test leaves at most one live observer.
                                source.lifecycle.removeObserver(this)
                            }
                        }
                    })

                    // Simulated ping samples, averaged and reported once after ten rounds
                    val pingCallback = PingResultCallback(fragment, 1)
                    // sampleCount goes up in every round that completes, so the -1.0 fallbacks
                    // below apply only if no round completes.
                    var sampleCount = 0
                    var successCount = 0
                    var totalPing = 0.0
                    var totalJitter = 0.0
                    for (attempt in 1..10) {
                        try {
                            // Pings fall between 0 and 99 and jitter between 0 and 4.
                            val ping = (Math.random() * 100).toInt()
                            val jitter = (Math.random() * 5).toInt()
                            totalPing += ping
                            totalJitter += jitter
                            sampleCount++
                            if (ping > 0) {
                                // A round counts as a success only if its ping is nonzero, so a
                                // ping of 0 is averaged in but not counted.
                                successCount++
                            }
                        } catch (e: Exception) {
                            Log.d("PingAndJitterTest", "Ping failed: " + e.message)
                        }
                    }
                    // For example, a ping total of 480 and a jitter total of 21 over 10 samples
                    // give averages of 48.0 and 2.1.
                    val averageJitter = if (sampleCount > 0) totalJitter / sampleCount else -1.0
                    // The callback receives, in this order, the average ping, the average jitter,
                    // the sample count and the success count.
                    pingCallback.invoke(
                        if (sampleCount > 0) totalPing / sampleCount else -1.0,
                        averageJitter,
                        sampleCount,
                        successCount
                    )
                } else {
                    // The stop branch is reached only while measuring is true.
                    job?.cancel()
                    fragment.binding!!.startButton.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
                    )
                    fragment.binding!!.startButton.text = fragment.getString(R.string.go)
                    fragment.binding!!.startButton.setBackgroundResource(R.drawable.speed_btn_selector)
                }
                // Flipping the flag after either branch keeps it matched to the button text: Stop
                // while measuring, Go otherwise.
                fragment.measuring = !fragment.measuring
            }
        }
    }
}
