package com.quavotix.allappsupdate.newworking

import android.app.Application
import app.context.AppContextProvider

/**
 * The application. BaseAdActivity reads canShowAppOpenAd before it shows the app-open ad.
 */
class SoftwareUpdate : Application() {

    var canShowAppOpenAd: Boolean = true

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
    }
}
