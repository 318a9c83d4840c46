/*
 * A language picker screen that binds its layout by hand, checking that every required child view
 * exists, then shows an inline ad and a list of twelve languages. The current choice is read from
 * the "lang" key in MySharedPref. Tapping a row updates savedLanguage, and the back and done
 * buttons go to LanguageClickListener. A one-shot "isFromSplashScreen" preference decides whether
 * the back button shows, whether navigateToHomeScreen moves on to onboarding or just finishes, and
 * whether onStart shows an app-open ad.
 */
package com.quavotix.allappsupdate.Activities.languages

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import language.LanguageItem
import app.language.SlotBinding as TaggedHolder
import androidx.viewbinding.ViewBindings
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.Activities.BoardingActivity
import com.quavotix.allappsupdate.R
import callbacks.BackPressCallback
import onboarding.ServiceLocator

class ActivityLanguages : BaseActivity() {


    /**
     * This is set only in onCreate after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TaggedHolder

    /**
     * This holds the list position of the chosen language; it starts from the stored "lang" value
     * and is updated by the adapter callback.
     */
    var savedLanguage: Int = 0
    var isFromSplash = false
    fun navigateToHomeScreen() {
        Log.d("TAG", "navigateToHomeScreen: lang")
        // Arriving from the splash screen leads on to onboarding; otherwise finishing alone
        // returns to the previous activity.
        if (isFromSplash){
            val intent = Intent(this, BoardingActivity::class.java)
            startActivity(intent)
        }
        finish()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding
        val view = layoutInflater.inflate(R.layout.activity_languages, null, false)
        // Id of the child view checked last, reported if it is missing
        var missingId = R.id.adPlaceholder
        // The lookups are nested, and missingId is updated before each one, so a failure names the
        // first view not found; for example, if the back button is absent, the exception names
        // backButton.
        val adPlaceholder = ViewBindings.findChildViewById<View>(view, R.id.adPlaceholder) as AdPlaceholder?
        if (adPlaceholder != null) {
            missingId = R.id.backButton
            val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as ImageView?
            if (backButton != null) {
                missingId = R.id.doneButton
                val doneButton = ViewBindings.findChildViewById<View>(view, R.id.doneButton) as TextView?
                if (doneButton != null) {
                    // The layout root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    missingId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.title
                        // The title and toolbar are only checked for presence and are not kept in
                        // the holder.
                        if (ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? != null) {
                            missingId = R.id.toolbar
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ConstraintLayout? != null) {
                                // The holder's first to fourth fields are used below as the ad
                                // slot, back button, done button and list, in the same order as
                                // these arguments.
                                binding = TaggedHolder(root, adPlaceholder, backButton, doneButton, recyclerView, 13)
                                setContentView(root)

                                ServiceLocator.adDisplayManager().launchInlineDisplayAd(this, binding.first as AdPlaceholder, this, "MREC_Bidder_AdUnits")

                                onBackPressedDispatcher.addCallback(
                                    this,
                                    BackPressCallback(this, 2)
                                )
                                // The splash flag is read once and then reset to false, so a later
                                // opening from anywhere else shows the back button again.
                                val shared = getSharedPreferences("software_Update", MODE_PRIVATE)
                                val editor = shared.edit()
                                isFromSplash = shared.getBoolean("isFromSplashScreen", false)
                                if (isFromSplash){
                                    (binding.second as ImageView).visibility = View.GONE
                                }else{
                                    (binding.second as ImageView).visibility = View.VISIBLE
                                }
                                editor.putBoolean("isFromSplashScreen", false)
                                // commit writes synchronously, so the flag is already cleared when
                                // onCreate continues.
                                editor.commit()

                                (binding.second as ImageView).setOnClickListener(LanguageClickListener(this, 0))
                                // When nothing is stored yet, the default of 0 selects the first
                                // list entry.
                                savedLanguage = getSharedPreferences("MySharedPref", MODE_PRIVATE)
                                    .getInt("lang", 0)



                                // Setup RecyclerView
                                (binding.fourth as RecyclerView).setLayoutManager(LinearLayoutManager(this))

                                // Positions in this list are the indexes that savedLanguage and
                                // the adapter's selection use, so reordering it changes which
                                // language an existing stored index points to.
                                val languages = arrayListOf<Any>(
                                    LanguageItem(R.drawable.new_english, getString(R.string.english)),
                                    LanguageItem(R.drawable.new_uri, getString(R.string.urdu)),
                                    LanguageItem(R.drawable.new_arabic, getString(R.string.arabic)),
                                    LanguageItem(R.drawable.new_hindi, getString(R.string.hindi)),
                                    LanguageItem(R.drawable.new_french, getString(R.string.french)),
                                    LanguageItem(R.drawable.new_german, getString(R.string.german)),
                                    LanguageItem(R.drawable.new_spanish, getString(R.string.spanish)),
                                    LanguageItem(R.drawable.new_portuguese, getString(R.string.portuguese)),
                                    LanguageItem(R.drawable.new_dutch, getString(R.string.dutch)),
                                    LanguageItem(R.drawable.new_italian, getString(R.string.italian)),
                                    LanguageItem(R.drawable.ans, getString(R.string.turkish)),
                                    LanguageItem(R.drawable.new_indonesian, getString(R.string.indonesian)))





                                // The callback's position is cast to Int and overwrites
                                // savedLanguage without writing it to preferences.
                                val adapter = LanguageAdapter(languages) { name, position ->
                                    Log.d("Adapter", "language selected $name"); savedLanguage = position as Int
                                }
                                (binding.fourth as RecyclerView).setAdapter(adapter)
                                // getting current position
                                adapter.selected = getSharedPreferences("MySharedPref", MODE_PRIVATE)
                                    .getInt("lang", 0)
                                (binding.third as TextView).setOnClickListener(LanguageClickListener(this, 1))
                                // This return skips the exception below once binding and setup
                                // have succeeded.
                                return
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreate, so isFromSplash is already read; no app-open ad is shown
        // when the screen comes from the splash screen.
        val isOnUIScreen = !isFromSplash
        if (isOnUIScreen) {
            // Show app open ad
            ServiceLocator.adDisplayManager().showAppOpenAd(this)
        }
    }
}
