/*
 * Shows the rate-us dialog as a ComposeView running RateUsContent with the app's icon and this
 * fragment. It takes the shared AnalyticsTracker at construction, creating it on first use, and
 * tells an optional listener when the dialog is dismissed.
 */
package com.zendavia.jedy_core_sdk.fragments

import app.analytics.AnalyticsTracker
import app.rateus.RateUsContent
import dialogs.RateUsLazyFactory

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView

import androidx.compose.runtime.currentComposer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment


class RateUsDialogFragment : DialogFragment() {

    var onDismissListener: (() -> Unit)? = null

    /**
     * Both lazy values are built by their factory on first read and then cached; Kotlin's lazy
     * synchronizes that first build by default.
     */
    val dialogComponent =
        lazy(
            RateUsLazyFactory(0)
        )

    val auxiliaryComponent =
        lazy(
            RateUsLazyFactory(1)
        )

    val analyticsTracker: AnalyticsTracker

    init {
        // Double-checked creation of the shared tracker instance
        val lock = AnalyticsTracker.lock
        // The second null check inside the lock keeps a thread that waited from replacing a
        // tracker another thread just created.
        analyticsTracker = AnalyticsTracker.instance ?: synchronized(lock) {
            AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The icon is looked up once per view creation and captured by the content lambda.
        val applicationIcon = composeView.context.packageManager
            .getApplicationIcon(composeView.context.packageName)

        composeView.setContent { RateUsContent(applicationIcon, this@RateUsDialogFragment, 0).invoke(currentComposer, 0) }

        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the framework's dismissal handling; a null listener means no callback.
        onDismissListener?.invoke()
    }

    companion object {
        @JvmField
        val TAG = RateUsDialogFragment::class.java.name + ".TAG"
    }
}
