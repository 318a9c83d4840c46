/*
 * Shows a bottom-sheet dialog whose whole body is the Compose ExitDialogContent, hosted in a
 * ComposeView built in onCreateView. Each instance obtains the process-wide AnalyticsTracker at
 * construction, creating it on first use.
 */
package com.zendavia.jedy_core_sdk.fragments

import app.analytics.AnalyticsTracker
import app.rateus.ExitDialogContent

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView

import androidx.compose.runtime.currentComposer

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
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing a tracker another thread just created.
        analyticsTracker = AnalyticsTracker.instance ?: synchronized(lock) {
            AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only affects the dialog if called before the dialog is created, which is why it
        // runs in onCreate; the second argument is a theme resource id.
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
        val composeView = ComposeView(requireContext())

        // Ties disposal of the composition to the fragment's view lifecycle instead of to window
        // detachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent { ExitDialogContent(this@ExitDialogFragment, 0).invoke(currentComposer, 0) }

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
