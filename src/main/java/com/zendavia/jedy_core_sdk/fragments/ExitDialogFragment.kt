package com.zendavia.jedy_core_sdk.fragments

import app.analytics.AnalyticsTracker
import app.rateus.ExitDialogContent

import T0.k0_2
import T0.w0_2

import app.offer2.e_2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExitDialogFragment : BottomSheetDialogFragment() {

    val analyticsTracker: AnalyticsTracker

    init {
        // Double-checked creation of the shared tracker instance
        val lock = AnalyticsTracker.lock
        // The second null check inside the lock stops two threads that both saw no instance from
        // each creating a tracker.
        analyticsTracker = AnalyticsTracker.instance ?: synchronized(lock) {
            AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            2132083320
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = w0_2(requireContext())

        composeView.setViewCompositionStrategy(k0_2.f)

        composeView.setContent(
            e_2(
                -1784371209,
                ExitDialogContent(this, 0),
                true
            )
        )

        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        @JvmField
        val TAG = ExitDialogFragment::class.java.name + ".TAG"
    }
}
