package com.zendavia.jedy_core_sdk.fragments

import app.analytics.AnalyticsTracker
import app.rateus.RateUsContent
import dialogs.RateUsLazyFactory

import T0.k0_2
import T0.w0_2

import app.offer2.e_2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.c_2

class RateUsDialogFragment : DialogFragment() {

    var onDismissListener: (() -> Unit)? = null

    val dialogComponent =
        c_2.F(
            RateUsLazyFactory(0)
        )

    val auxiliaryComponent =
        c_2.F(
            RateUsLazyFactory(1)
        )

    val analyticsTracker: AnalyticsTracker

    init {
        // Double-checked creation of the shared tracker instance
        val lock = AnalyticsTracker.lock
        // Every instance shares the one tracker in AnalyticsTracker.instance. Rechecking under the
        // lock keeps concurrent creation from making a second one.
        analyticsTracker = AnalyticsTracker.instance ?: synchronized(lock) {
            AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = w0_2(requireContext())

        composeView.setViewCompositionStrategy(k0_2.f)

        // The icon is read again each time the view is created and handed to the content.
        val applicationIcon = composeView.context.packageManager
            .getApplicationIcon(composeView.context.packageName)

        composeView.setContent(
            e_2(
                167213623,
                RateUsContent(applicationIcon, this, 0),
                true
            )
        )

        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The listener runs after the base dismissal on every dismiss. When it is null, nothing
        // extra happens.
        onDismissListener?.invoke()
    }

    companion object {
        /**
         * Built from the full class name, so it cannot clash with another fragment class's TAG.
         */
        @JvmField
        val TAG = RateUsDialogFragment::class.java.name + ".TAG"
    }
}
