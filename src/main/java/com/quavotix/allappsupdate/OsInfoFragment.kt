package com.quavotix.allappsupdate

import helpers.AdsHelper
import androidx.activity.addCallback
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavotix.allappsupdate.newworking.BaseFragment
import databinding.FragmentOsInfoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui2.IconClickListener
import app.ui2.OsInfoClickListener

class OsInfoFragment : BaseFragment() {
    var binding: FragmentOsInfoBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_os_info, container, false)
        binding = FragmentOsInfoBinding.bind(view)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view isn't held; the `!!` uses below rely on onCreateView
        // having set it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = OsInfoClickListener(this, 0))
        binding!!.toolbar.title.text = getString(R.string.os_info)
        binding!!.toolbar.backButton.setOnClickListener(IconClickListener(this, 0))
        AdsHelper.setClickAction(binding!!.actionText, OsInfoClickListener(this, 1))

        // ✅ Fetch OS Info Details
        val osVersion = Build.VERSION.RELEASE  // ✅ Android  version
        val sdkInt = Build.VERSION.SDK_INT  // ✅ SDK stands for software development kit
        val deviceBrand = Build.BRAND   //  device brand like poco realme samsung
        val buildNumber = Build.ID   // ✅ Build number stands for identify the specific version like PPR1.180610.01
        val fingerprint = Build.FINGERPRINT  // ✅ Fingerprint stands for identify the specific device/os combination directly not same as bulid number
        // Build.TIME is in epoch milliseconds. Formatting uses the device's default time zone and
        // locale, so one build shows different times across zones.
        val buildDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date(Build.TIME))  // ✅ Formatted Date android build date time

        // ✅ Set Information in UI
        binding!!.androidVersionValue.text = osVersion  // ✅ Android Version
        binding!!.brandValue.text = deviceBrand  // ✅ Device Brand
        // Converted to text because setText with an Int would treat it as a string resource id.
        binding!!.sdkValue.text = sdkInt.toString()  // ✅ SDK Version
        binding!!.buildNumberValue.text = buildNumber  // ✅ Build Number
        binding!!.buildDateValue.text = buildDate  // ✅ Build Date
        binding!!.fingerprintValue.text = fingerprint  // ✅ Fingerprint
    }

}
