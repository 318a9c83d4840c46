package com.quavotix.allappsupdate.newworking

import android.app.Application

/**
 * The application. BaseAdActivity reads canShowAppOpenAd before it shows the app-open ad.
 */
class SoftwareUpdate : Application() {

    var canShowAppOpenAd: Boolean = true
}
