package com.quavotix.allappsupdate.Activities

import com.zeugmasolutions.localehelper.LocaleHelper as LocaleWrapper
import helpers.AdsHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl as AdRepository
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate as G_2
import java.util.Locale

/**
 * Locale and night mode are applied here for every screen, and the locale is checked again on
 * resume so a change made elsewhere reloads this screen.
 */
open class BaseActivity : AppCompatActivity() {

    val adRepository = AdRepository()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping at attach time means every resource lookup in this activity goes through
        // LocaleWrapper's context.
        super.attachBaseContext(LocaleWrapper.onAttach(newBase))

    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // Contexts derived from a configuration are wrapped too, so they stay on the same locale.
        return LocaleWrapper.onAttach(context)
    }
    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        return context
    }


    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // The wrapper is built once and cached in adRepository, so repeated calls return the same
        // delegate.
        return adRepository.cachedDelegate as G_2? ?: G_2(delegate).also {
            adRepository.cachedDelegate = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdRepository.maybeWrapApplicationContext(this)
        val currentNightMode = AppCompatDelegate.getDefaultNightMode()
        val modeByte = AdsHelper.nightMode(this)
        val newNightMode = when (modeByte.toInt()) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO       // Light mode
            1 -> AppCompatDelegate.MODE_NIGHT_YES      // Dark mode
            else -> currentNightMode                    // Other values - keep current
        }
        // Only a real change is applied, because setDefaultNightMode affects every running
        // AppCompat activity.
        if (currentNightMode != newNightMode) {
            AppCompatDelegate.setDefaultNightMode(newNightMode)
        }
    }

    override fun onPause() {
        super.onPause()
        adRepository.savedLocale = Locale.getDefault()
    }

    override fun onResume() {
        super.onResume()
        // A locale change while paused recreates the activity so its strings reload.
        if (adRepository.savedLocale as Locale? != Locale.getDefault()) {
            recreate()
        }
    }
}
