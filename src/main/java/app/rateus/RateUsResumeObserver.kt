/*
 * Links the activity lifecycle to the rate-us dialog and acts only on the first onResume it
 * receives.
 */
package app.rateus

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment

// Shows the rate-us dialog once the activity resumes, then stops observing.
class RateUsResumeObserver(
    val dialog: RateUsDialogFragment,
    val fragmentManager: FragmentManager,
    val activity: AppCompatActivity
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Skips show when the dialog is already added, because adding it twice throws.
        if (!dialog.isAdded) {
            dialog.show(fragmentManager, RateUsDialogFragment.TAG)
        }
        // Removal runs whether or not the dialog was shown, so later resumes never show it again.
        activity.lifecycle.removeObserver(this)
    }
}
