package connection

import app.suspend.BillingManager
import billingresult.logResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import logging.AppLogger

/** Told when the manager's store connection is set up or lost; a lost one is set up again on next use. */
class BillingConnectionListener(private val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        billingResult.logResponseCode("startConnection", true)
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.log("Billing service disconnected from $manager")
    }
}
