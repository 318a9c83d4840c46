package navigation

import androidx.appcompat.app.AppCompatActivity
import app.coroutines.Dispatcher2
import app.splash.OfferPageController
import app.splash.ReviewFlowCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaves an offer screen the way the offer flow goes on (ReviewFlowCoroutine): another offer when
 * one is due, else onward from the splash or the settings; the screen then closes.
 */
class OfferPageContainerLauncher {
    fun showOffer(activity: AppCompatActivity, isFromSplashScreen: Boolean, isManualOpen: Boolean) {
        Dispatcher2.scope.launch {
            ReviewFlowCoroutine(OfferPageController(), activity, isFromSplashScreen, isManualOpen)(this)
            withContext(Dispatchers.Main) { activity.finish() }
        }
    }
}
