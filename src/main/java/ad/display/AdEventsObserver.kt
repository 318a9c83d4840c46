package ad.display

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Resumes and pauses a bound ad with the screen that shows it. */
class AdEventsObserver(private val controller: AdController?) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        controller?.resumeAd()
    }

    override fun onPause(owner: LifecycleOwner) {
        controller?.pauseAd()
    }
}
