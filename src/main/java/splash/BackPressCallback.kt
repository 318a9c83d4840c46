package splash

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.splash.SplashController
import app.splash.checkAndHandleExitDialog
import kotlinx.coroutines.launch

/** Back on the home screen: the exit dialog the configuration asks for, or finish. */
class BackPressCallback(
    private val controller: SplashController,
    private val activity: AppCompatActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.lifecycleScope.launch { controller.adShower.checkAndHandleExitDialog(activity) }
    }
}
