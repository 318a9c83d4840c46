package helpers

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

/**
 * Small screen helpers shared by the app's screens.
 */
object AdsHelper {

    /** 1 when the system is in night mode, else 0 (BaseActivity applies it to AppCompat). */
    fun nightMode(context: Context): Int {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (mode == Configuration.UI_MODE_NIGHT_YES) 1 else 0
    }

    /** Whether the active network can reach the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Runs [action] with the view on each click. */
    fun setClickAction(view: View, action: (Any) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
