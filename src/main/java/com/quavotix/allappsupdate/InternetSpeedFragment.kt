/*
 * Shows an internet speed screen whose figures come from the active network's reported link
 * bandwidth, not from transferring data. onCreateView binds the layout, onViewCreated wires back
 * handling and click listeners, and monitorSpeed samples the network capabilities once per second
 * for a given number of seconds. Each sample is stored in speedMbps and handed to
 * SpeedResultUpdater on the main thread. onDestroyView drops pending mainHandler work and the
 * binding, and monitorSpeed stops early once the fragment is detached.
 */
package com.quavotix.allappsupdate

import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavotix.allappsupdate.newworking.BaseFragment
import events.ChoiceEvent
import androidx.activity.addCallback
import app.ui2.SpeedResultUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui2.SpeedTestClickListener
import listeners.ViewPostTask
import viewbinding.FragmentSettingsBinding

class InternetSpeedFragment : BaseFragment() {
    var binding: FragmentSettingsBinding? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var speedMbps = 0.0
    var measuring = false

    init {
        // Reads the received-bytes counter once on creation
        TrafficStats.getTotalRxBytes()
    }

    /**
     * Checks isAdded first because getString needs an attached fragment; after detach the phase
     * comparisons in monitorSpeed match neither branch.
     */
    fun getStringOrEmpty(resId: Int): String {
        return if (isAdded) getString(resId) else ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_internet_speed, container, false)
        binding = FragmentSettingsBinding.bind(view)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every queued post on mainHandler so none runs after the binding is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ChoiceEvent(this, 19))
        binding!!.toolbar.title.text = getString(R.string.internet_speed)

        binding!!.speedImage.post(ViewPostTask(binding!!.speedImage, 0))

        binding!!.toolbar.backButton.setOnClickListener(SpeedTestClickListener(this, 0))
        binding!!.startButton.setOnClickListener(SpeedTestClickListener(this, 1))
    }

    /**
     * phase must equal the localized download or upload string, otherwise every sample is 0.0.
     */
    suspend fun monitorSpeed(manager: ConnectivityManager, seconds: Int, phase: String) {
        repeat(seconds) { i ->
            if (!isAdded) return // stop if fragment is gone

            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Link bandwidth in whole Mbps for the current phase
            val speed = when {
                phase == getStringOrEmpty(R.string.download) -> capabilities?.let {
                    (it.linkDownstreamBandwidthKbps / 1000).toDouble()
                } ?: 0.0
                phase == getStringOrEmpty(R.string.upload) -> capabilities?.let {
                    (it.linkUpstreamBandwidthKbps / 1000).toDouble()
                } ?: 0.0
                else -> 0.0
            }
            // The last sample stays here after the loop and is logged as the final result.
            speedMbps = speed
            withContext(Dispatchers.Main) { SpeedResultUpdater(this@InternetSpeedFragment, phase).update() }
            val downMbps: Int? = capabilities?.let { it.linkDownstreamBandwidthKbps / 1000 }
            Log.d("InternetSpeed", "$phase - Second $i: Speed: $speed Mbps  $downMbps")
            delay(1000L)
        }

        withContext(Dispatchers.Main) {
            // Checked again because the final one-second delay may outlast the fragment.
            if (isAdded) {
                Log.d("InternetSpeed", "$phase - Done: $speedMbps Mbps")
            }
        }
    }

}
