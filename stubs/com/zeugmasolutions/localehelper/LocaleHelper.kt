// Stand-in for the locale-helper library com.zeugmasolutions.localehelper (not served by any registry here): keeps the chosen locale in SharedPreferences and applies it to contexts.
package com.zeugmasolutions.localehelper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val SELECTED_COUNTRY = "Locale.Helper.Selected.Country"

    private fun prefs(context: Context) =
        context.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)

    /** The stored locale, or the default one when none is stored. */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val prefs = prefs(context)
        val language = prefs.getString(SELECTED_LANGUAGE, null) ?: return Locale.getDefault()
        return Locale(language, prefs.getString(SELECTED_COUNTRY, null) ?: "")
    }

    /** Stores [newLocale], makes it the default and applies it to [context] and its application. */
    @JvmStatic
    fun setLocale(context: Context, newLocale: Locale) {
        prefs(context).edit()
            .putString(SELECTED_LANGUAGE, newLocale.language)
            .putString(SELECTED_COUNTRY, newLocale.country)
            .apply()
        Locale.setDefault(newLocale)
        updateResources(context, newLocale)
        context.applicationContext?.takeIf { it !== context }?.let { updateResources(it, newLocale) }
    }

    /** A context on [context] whose configuration carries the stored locale. */
    @JvmStatic
    fun onAttach(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(getLocale(context))
        return context.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    internal fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

/** The languages the picker offers. */
object Locales {
    val English = Locale("en")
    val Urdu = Locale("ur")
    val Arabic = Locale("ar")
    val Hindi = Locale("hi")
    val French = Locale("fr")
    val German = Locale("de")
    val Spanish = Locale("es")
    val Portuguese = Locale("pt")
    val Dutch = Locale("nl")
    val Italian = Locale("it")
    val Turkish = Locale("tr")
    val Indonesian = Locale("in")
}
