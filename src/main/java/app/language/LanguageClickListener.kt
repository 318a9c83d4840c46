package app.language

import Ec.a_2
import Ec.d_2
import android.content.Context
import android.view.View
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import java.util.Locale

class LanguageClickListener(val activity: ActivityLanguages, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Type 0 only moves on; any other type first saves the selection and applies its locale.
        when (type) {
            0 -> activity.openNextScreen()
            else -> {

                val prefs = activity.getSharedPreferences(
                    "MySharedPref",
                    Context.MODE_PRIVATE
                )
                prefs.edit().putInt("lang", activity.selectedLanguage).apply()

                // Indexes 0 to 11 each map to a locale; any other index gets the same locale as
                // index 0.
                val thisLocale = when (activity.selectedLanguage) {
                    0 ->
                        d_2.c.value
                    1 ->
                        d_2.j.value
                    2 -> d_2.f.value

                    3 -> d_2.a.value

                    4 -> d_2.d.value

                    5 -> d_2.e.value

                    6 -> d_2.h.value

                    7 ->
                        d_2.i.value

                    8 ->
                        d_2.b.value

                    9 -> d_2.l.value

                    10 -> d_2.k.value

                    11 -> d_2.g.value
                    else -> d_2.c.value
                }
                val localePreference = activity.localeDelegate
                // Persist the chosen locale for the locale helper
                val localePrefs = activity.getSharedPreferences(a_2::class.java.name, Context.MODE_PRIVATE)
                localePrefs.edit().putString("Locale.Helper.Selected.Language", thisLocale.language)
                    .putString("Locale.Helper.Selected.Country", thisLocale.country).apply()
                // Every locale change is made before recreate(), so the new instance starts with
                // it.
                Locale.setDefault(thisLocale)
                a_2.b(activity, thisLocale);
                localePreference.c = thisLocale
                activity.recreate()

                // This still runs on the current instance after recreate() is requested.
                activity.openNextScreen()
            }
        }

    }
}
