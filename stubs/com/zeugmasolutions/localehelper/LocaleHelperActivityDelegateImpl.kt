// Stand-in for the locale-helper library com.zeugmasolutions.localehelper (not served by any registry here): an activity's locale state, its wrapped AppCompatDelegate and the locale seen when it was last paused.
package com.zeugmasolutions.localehelper

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

class LocaleHelperActivityDelegateImpl {
    /** The activity's LocaleHelperAppCompatDelegate, made once. */
    var cachedDelegate: AppCompatDelegate? = null

    /** The default locale when the activity was made or last paused: a change since then calls for recreate(). */
    var savedLocale: Locale = Locale.getDefault()

    companion object {
        /** Applies the stored locale to the application context when it carries another one. */
        @JvmStatic
        fun maybeWrapApplicationContext(activity: Activity) {
            val app = activity.applicationContext
            val locale = LocaleHelper.getLocale(activity)
            if (app.resources.configuration.locales[0] != locale) LocaleHelper.updateResources(app, locale)
        }
    }
}
