/*
 * Hides the constraint layout whenever the ads service reports enabled and shows it otherwise; the
 * fragment's binding must be non-null.
 */
package app.apps

import android.view.View
import com.quavotix.allappsupdate.newworking.SettingFragment
import onboarding.ServiceLocator

suspend fun SettingFragment.setLayoutVisibility() {
    val binding = this.binding!!
    val holder = ServiceLocator.serviceHolder.value
    binding.constraintLayout.visibility = when(holder.adsService.value.isEnabled()) {
        true -> View.GONE
        false -> View.VISIBLE
    }
}
