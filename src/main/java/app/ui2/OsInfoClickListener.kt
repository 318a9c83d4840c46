/*
 * Handles a click in two ways, chosen by the action given at construction: navigating back from
 * the OS info screen, or opening the device's system update settings.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import com.quavotix.allappsupdate.OsInfoFragment

class OsInfoClickListener(
    private val fragment: OsInfoFragment,
    private val action: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (action) {
            // Action 0 navigates up only while the fragment is attached; any other action value
            // opens settings.
            0 -> if (fragment.isAdded) {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                try {
                    // The system update screen is addressed by explicit class name in the settings
                    // package.
                    val intent = Intent("android.intent.action.MAIN").apply {
                        setClassName(
                            "com.android.settings",
                            "com.android.settings.Settings\$SystemUpdateActivity"
                        )
                    }
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If that screen is not found, the general Settings screen opens instead.
                    fragment.startActivity(
                        Intent(Settings.ACTION_SETTINGS)
                    )
                }
            }
        }
    }
}
