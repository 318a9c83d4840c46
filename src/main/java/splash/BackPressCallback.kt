package splash

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.splash.SplashController
import app.splash.checkAndHandleExitDialog
import kotlinx.coroutines.launch

/**
 * Back on the home screen: the exit dialog the configuration asks for, or finish. While a screen
 * that home opened is in front, back returns to home first.
 */
class BackPressCallback(
    private val controller: SplashController,
    private val activity: AppCompatActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0 || fragments.fragments.any { it.childFragmentManager.backStackEntryCount > 0 }) {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
            return
        }
        activity.lifecycleScope.launch { controller.adShower.checkAndHandleExitDialog(activity) }
    }
}
