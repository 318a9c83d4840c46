package events

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Back on a tool screen (kind 18 app usage, 19 internet speed): up the navigation; a screen that is
 * its host's first page closes the host.
 */
class ChoiceEvent(val fragment: Fragment, val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!NavHostFragment.findNavController(fragment).navigateUp()) fragment.requireActivity().finish()
    }
}
