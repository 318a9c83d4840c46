// Stand-in for RevenueCat Paywalls (not served by any registry here): a paywall launcher that shows nothing, notes the offering asked for, and answers Cancelled to its handler on the main thread.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import com.revenuecat.purchases.Offering

class PaywallActivityLauncher(activity: ComponentActivity, private val resultHandler: PaywallResultHandler) {
    /** [offering] null shows the current offering's paywall. */
    fun launch(offering: Offering? = null, edgeToEdge: Boolean = false) {
        synchronized(launched) { launched += offering?.identifier }
        Handler(Looper.getMainLooper()).post { resultHandler.onActivityResult(PaywallResult.Cancelled) }
    }

    companion object {
        /** The identifier of each offering a paywall was launched for (null: the current one), oldest first. */
        @JvmStatic
        val launched: MutableList<String?> = mutableListOf()
    }
}

sealed class PaywallResult {
    object Cancelled : PaywallResult()
}

interface PaywallResultHandler : ActivityResultCallback<PaywallResult>
