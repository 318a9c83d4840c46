package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.splash.OfferPageController
import kotlinx.coroutines.launch
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentHomeBinding

/**
 * The home page: each tile opens its screen (the uninstaller, app usage and storage through the
 * tools screen), and the premium button the offer page.
 */
class HomeFragment : BaseFragment() {

    var binding: FragmentHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        open(binding.scanView, R.id.updatessFragment)
        open(binding.updateButtonId, R.id.updatessFragment)
        open(binding.installApplicationView, R.id.installListAppsFragment)
        open(binding.systemApplicationView, R.id.systemAppFragment)
        // The tools screen opens the uninstaller, app usage and storage once their access is granted.
        open(binding.unInstallApplicationView, R.id.toolsFragment)
        open(binding.appUsageView, R.id.toolsFragment)
        open(binding.storageView, R.id.toolsFragment)
        open(binding.settingIcon, R.id.settingFragment)
        open(binding.systemIcon, R.id.osInfoFragment)
        open(binding.animationIcons, R.id.internetSpeedFragment)
        // The premium button opens the offer page.
        binding.premiumBtn.setOnClickListener {
            val activity = requireActivity() as AppCompatActivity
            activity.lifecycleScope.launch { OfferPageController().launchOfferActivity(activity, false) }
        }
    }

    private fun open(view: View, destination: Int) {
        view.setOnClickListener { NavHostFragment.findNavController(this).navigate(destination) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
