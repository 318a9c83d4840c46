/*
 * Settings page: it pairs the generated binding with the premium row found by id, hides
 * HomeActivity's ad placeholder, gives each control a SettingsClickListener told apart by an
 * index, and runs setLayoutVisibility in the view's scope.
 */
package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.apps.SettingsClickListener
import app.apps.setLayoutVisibility
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentSettingBinding
import kotlinx.coroutines.launch

/**
 * Settings: more apps, rate, share, privacy policy, terms, feedback and languages; the premium row
 * shows only while ads are off. The home screen's ad placeholder is hidden here and shown again on
 * back.
 */
class SettingFragment : BaseFragment() {

    /** The settings views (FragmentSettingBinding) and the premium row. */
    class Binding(val views: FragmentSettingBinding, val constraintLayout: ConstraintLayout)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = FragmentSettingBinding.inflate(inflater, container, false)
        // findViewById is read as a ConstraintLayout here, so a missing premiumRow throws on the
        // non-null parameter, and a row of another type throws ClassCastException.
        binding = Binding(views, views.root.findViewById(R.id.premiumRow))
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! throws outside the view's lifetime. On the next line, the as? cast turns the
        // hide into a no-op when the host is not a HomeActivity.
        val views = binding!!.views
        (activity as? HomeActivity)?.binding?.adPlaceholder?.visibility = View.GONE
        // Index 0 goes on the toolbar's navigation icon, not on a row; indices 1 to 7 follow the
        // rows in the order wired below.
        views.settingToolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        views.more.setOnClickListener(SettingsClickListener(this, 1))
        views.rateUS.setOnClickListener(SettingsClickListener(this, 2))
        views.shareApp.setOnClickListener(SettingsClickListener(this, 3))
        views.privacyPolicy.setOnClickListener(SettingsClickListener(this, 4))
        // The terms and languages rows are looked up by id, so a missing id makes
        // setOnClickListener throw on null.
        views.root.findViewById<View>(R.id.termsRow).setOnClickListener(SettingsClickListener(this, 5))
        views.feedback.setOnClickListener(SettingsClickListener(this, 6))
        views.root.findViewById<View>(R.id.languagesRow).setOnClickListener(SettingsClickListener(this, 7))
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // it finishes.
        viewLifecycleOwner.lifecycleScope.launch { setLayoutVisibility() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
