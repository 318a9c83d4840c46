/*
 * On every start of the observed owner, launches the offer controller's config check in the
 * controller's own scope. The stop, pause and destroy callbacks do nothing.
 */
package app.splash

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.offer2.OfferController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashLifecycleObserver(private val handler: OfferController) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        (handler.scope as CoroutineScope).launch { handler.performConfigCheck() }
    }

    override fun onStop(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
