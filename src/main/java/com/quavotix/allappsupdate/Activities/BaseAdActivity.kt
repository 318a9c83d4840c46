/*
 * A base for activities that show an app-open ad on each onStart, but only while the application's
 * canShowAppOpenAd flag is true.
 */
package com.quavotix.allappsupdate.Activities

import com.quavotix.allappsupdate.newworking.SoftwareUpdate
import onboarding.ServiceLocator

open class BaseAdActivity : BaseActivity() {


    override fun onStart() {
        super.onStart()
        val isOnUIScreen = (application as SoftwareUpdate).canShowAppOpenAd
        if (isOnUIScreen) {
            // Show app open ad

            ServiceLocator.adDisplayManager().showAppOpenAd(this)
        }
    }

}
