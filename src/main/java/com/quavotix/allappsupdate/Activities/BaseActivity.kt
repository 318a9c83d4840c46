/*
 * A base activity that makes each activity built on it use the locale chosen through LocaleHelper
 * and a stored light or dark setting. Contexts made at attach time and by
 * createConfigurationContext are both wrapped by LocaleHelper, and getDelegate swaps in a
 * LocaleHelperAppCompatDelegate. onPause records the default locale in localeDelegate, and
 * onResume recreates the activity if that locale has changed in the meantime, so a language change
 * made on another screen applies on return.
 */
package com.quavotix.allappsupdate.Activities

import com.zeugmasolutions.localehelper.LocaleHelper
import helpers.AdsHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    val localeDelegate = LocaleHelperActivityDelegateImpl()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping at attach time means every resource lookup in this activity goes through
        // LocaleHelper's context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))

    }

    /**
     * Configuration contexts made from this activity get the same LocaleHelper wrapping, so they
     * do not fall back to an unwrapped locale.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.onAttach(context)
    }
    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        return context
    }


    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // The wrapper is built once and cached in localeDelegate, so repeated calls return the same
        // delegate.
        return localeDelegate.cachedDelegate as LocaleHelperAppCompatDelegate? ?: LocaleHelperAppCompatDelegate(delegate).also {
            localeDelegate.cachedDelegate = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelperActivityDelegateImpl.maybeWrapApplicationContext(this)
        val currentNightMode = AppCompatDelegate.getDefaultNightMode()
        // The stored value arrives as a byte and is compared as an Int; for example, 1 while the
        // current default is MODE_NIGHT_NO yields MODE_NIGHT_YES.
        val modeByte = AdsHelper.nightMode(this)
        val newNightMode = when (modeByte.toInt()) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO       // Light mode
            1 -> AppCompatDelegate.MODE_NIGHT_YES      // Dark mode
            else -> currentNightMode                    // Other values - keep current
        }
        // Setting the default night mode can recreate running AppCompat activities, so it is only
        // set when the value actually changes.
        if (currentNightMode != newNightMode) {
            AppCompatDelegate.setDefaultNightMode(newNightMode)
        }
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.savedLocale = Locale.getDefault()
    }

    override fun onResume() {
        super.onResume()
        // This compares against the locale saved in the last onPause; any difference rebuilds the
        // screen with the new resources.
        if (localeDelegate.savedLocale as Locale? != Locale.getDefault()) {
            recreate()
        }
    }
}
