/*
 * Shows a rating prompt as a centred dialog that uses RateUsDialogTheme and has no title. The
 * later and no buttons both go through submitRating, with the no button also passing calls = 1,
 * while close only dismisses. Any dismissal invokes onDismissCallback, and observeEvents is
 * collected while the view lifecycle is at least CREATED.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseDialogFragment
import core.CoreManager
import databinding.RateUsDialogBinding

class RateUsDialogFragment : BaseDialogFragment<RateUsDialogBinding>() {

    companion object {
        val TAG: String = RateUsDialogFragment::class.java.name + ".TAG"
    }

    /**
     * Not saved with the fragment, so it is lost if the fragment is recreated.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.RateUsDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coreManager = CoreManager.get()

        binding.laterButton.setOnClickListener {
            submitRating(binding, this, coreManager)
        }

        binding.noButton.setOnClickListener {
            // Passing calls = 1 is the only difference from the later button's call.
            submitRating(binding, this, coreManager, calls = 1)
        }

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }

        // Bound to viewLifecycleOwner, so collection stops when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { observeEvents() }
    }
}
