/*
 * Shows a rating prompt as a bottom sheet. The submit button passes the binding, the fragment and
 * CoreManager to submitRating, the later and no buttons only dismiss, and each move of the rating
 * bar sends the new value to onRatingChanged. Every dismissal, whatever causes it, then invokes
 * onDismissCallback if one is set.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.view.View
import android.content.DialogInterface
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import core.CoreManager
import databinding.RateUsBottomSheetBinding

class RateUsBottomSheetDialogFragment : BaseBottomSheetDialogFragment<RateUsBottomSheetBinding>() {

    companion object {
        val TAG: String = RateUsBottomSheetDialogFragment::class.java.name + ".TAG"
    }

    /**
     * Set by the caller and not saved with the fragment, so it is null again after the fragment is
     * recreated.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.rate_us_bottom_sheet

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the dialog is already dismissed when the callback fires.
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val coreManager = CoreManager.get()

        binding.submitButton.setOnClickListener {
            submitRating(binding, this, coreManager)
        }

        binding.laterButton.setOnClickListener {
            this.dismiss()
        }

        binding.noButton.setOnClickListener {
            this.dismiss()
        }

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            onRatingChanged(rating)
        }
    }
}
