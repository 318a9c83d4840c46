package callbacks

import androidx.activity.OnBackPressedCallback
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages

/** Back on the language screen goes on as its close button does (kind 2). */
class BackPressCallback(val activity: ActivityLanguages, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.navigateToHomeScreen()
    }
}
