package app.language

import com.zeugmasolutions.localehelper.LocaleHelper as a_2
import com.zeugmasolutions.localehelper.Locales as d_2
import android.content.Context
import android.view.View
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import java.util.Locale

class LanguageClickListener(val activity: ActivityLanguages, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Type 0 only moves on; any other type first saves the selection and applies its locale.
        when (type) {
            0 -> activity.navigateToHomeScreen()
            else -> {

                val prefs = activity.getSharedPreferences(
                    "MySharedPref",
                    Context.MODE_PRIVATE
                )
                prefs.edit().putInt("lang", activity.savedLanguage).apply()

                // Indexes 0 to 11 each map to a locale; any other index gets the same locale as
                // index 0.
                val thisLocale = when (activity.savedLanguage) {
                    0 ->
                        d_2.English
                    1 ->
                        d_2.Urdu
                    2 -> d_2.Arabic

                    3 -> d_2.Hindi

                    4 -> d_2.French

                    5 -> d_2.German

                    6 -> d_2.Spanish

                    7 ->
                        d_2.Portuguese

                    8 ->
                        d_2.Dutch

                    9 -> d_2.Italian

                    10 -> d_2.Turkish

                    11 -> d_2.Indonesian
                    else -> d_2.English
                }
                val localePreference = activity.adRepository
                // Persist the chosen locale for the locale helper
                val localePrefs = activity.getSharedPreferences(a_2::class.java.name, Context.MODE_PRIVATE)
                localePrefs.edit().putString("Locale.Helper.Selected.Language", thisLocale.language)
                    .putString("Locale.Helper.Selected.Country", thisLocale.country).apply()
                // Every locale change is made before recreate(), so the new instance starts with
                // it.
                Locale.setDefault(thisLocale)
                a_2.setLocale(activity, thisLocale);
                localePreference.savedLocale = thisLocale
                activity.recreate()

                // This still runs on the current instance after recreate() is requested.
                activity.navigateToHomeScreen()
            }
        }

    }
}
