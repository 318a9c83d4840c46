/*
 * Handles a click on the language screen: type 0 only goes to the home screen, and any other type
 * saves and applies the language at activity.savedLanguage before going home.
 */
package app.language

import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales
import android.content.Context
import android.view.View
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import java.util.Locale

class LanguageClickListener(val activity: ActivityLanguages, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.navigateToHomeScreen()
            else -> {

                val prefs = activity.getSharedPreferences(
                    "MySharedPref",
                    Context.MODE_PRIVATE
                )
                // The raw index is stored under lang in MySharedPref, separate from the locale
                // written below.
                prefs.edit().putInt("lang", activity.savedLanguage).apply()

                // Indices 0 to 11 map to fixed locales; any other value, such as 12 or -1, falls
                // back to English.
                val thisLocale = when (activity.savedLanguage) {
                    0 ->
                        Locales.English
                    1 ->
                        Locales.Urdu
                    2 -> Locales.Arabic

                    3 -> Locales.Hindi

                    4 -> Locales.French

                    5 -> Locales.German

                    6 -> Locales.Spanish

                    7 ->
                        Locales.Portuguese

                    8 ->
                        Locales.Dutch

                    9 -> Locales.Italian

                    10 -> Locales.Turkish

                    11 -> Locales.Indonesian
                    else -> Locales.English
                }
                val localePreference = activity.localeDelegate
                // Persist the chosen locale for the locale helper
                val localePrefs = activity.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
                // Language and country codes are written into the prefs file named after
                // LocaleHelper's class.
                localePrefs.edit().putString("Locale.Helper.Selected.Language", thisLocale.language)
                    .putString("Locale.Helper.Selected.Country", thisLocale.country).apply()
                // The locale is set as the JVM default and through LocaleHelper before the
                // delegate is updated and the activity recreated.
                Locale.setDefault(thisLocale)
                LocaleHelper.setLocale(activity, thisLocale);
                localePreference.savedLocale = thisLocale
                activity.recreate()

                activity.navigateToHomeScreen()
            }
        }

    }
}
