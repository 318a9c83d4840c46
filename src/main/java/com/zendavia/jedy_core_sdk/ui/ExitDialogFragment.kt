/*
 * Shows the exit layout as a bottom sheet, using the layout that getLayoutResId gives
 * BaseBottomSheetDialogFragment. After the base class has set up the view, the close button only
 * dismisses the sheet.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.view.View
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import databinding.ExitDialogBinding

class ExitDialogFragment : BaseBottomSheetDialogFragment<ExitDialogBinding>() {

    companion object {
        /**
         * Prefixed with the class name, so it does not clash with other fragment tags in the
         * FragmentManager.
         */
        val TAG: String = ExitDialogFragment::class.java.name + ".TAG"
    }

    override fun getLayoutResId(): Int = R.layout.exit_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
