package com.quavotix.allappsupdate.uninstall

import android.graphics.drawable.Drawable

/** An installed app as the uninstaller lists it. */
class AppList {
    var appName: String? = null
    var icon: Drawable? = null
    var packageName: String? = null
    var versionName: String? = null
    var size: String? = null
}
