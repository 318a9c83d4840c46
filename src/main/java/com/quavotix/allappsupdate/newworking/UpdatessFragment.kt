/*
 * Drives the update scan screen. rescan resets the shared view model's lists, shows a dialog the
 * user cannot cancel, and starts InstalledAppsScanner on the IO dispatcher in the view model's
 * scope. The callback given to the scanner calls onScanFinished. That method dismisses the dialog,
 * swaps the scanning layout for the result layout and passes the view model an UpdatePageBinder to
 * load with. The view model belongs to the activity, so its lists outlive this fragment's view,
 * while binding is cleared in onDestroyView.
 */
package com.quavotix.allappsupdate.newworking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.apps.InstalledAppsScanner
import app.apps.UpdatePageBinder
import app.apps.UpdatesViewModel
import app.language.LanguageAdapter
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentUpdatessBinding
import helpers.AdsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The update scan: scan lists the launchable apps behind the scan dialog; then each is checked on
 * the store's page, and the apps the store lists show as updates.
 */
class UpdatessFragment : BaseFragment() {

    /**
     * Null from onDestroyView until the next onCreateView; rescan uses safe calls on it and
     * onScanFinished returns early, so a scan that ends after the view is gone leaves no view to
     * update.
     */
    var binding: FragmentUpdatessBinding? = null
    /**
     * Scoped to the hosting activity, so fragments of the same activity share one instance and its
     * lists.
     */
    val viewModel by activityViewModels<UpdatesViewModel>()
    /**
     * Created on the first rescan and reused after that; onScanFinished reads "not showing" as no
     * scan in progress.
     */
    var progressDialog: Dialog? = null
    /**
     * Set to true once a scan has finished and its results layout is shown.
     */
    var flag = false
    val updates = ArrayList<Any>()
    lateinit var updatesAdapter: LanguageAdapter

    fun appsViewModel(): UpdatesViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdatessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        updatesAdapter = LanguageAdapter(updates, requireContext())
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = updatesAdapter
        // Both state layouts start hidden, so only the scan buttons show until the first rescan.
        binding.ScanningData.visibility = View.GONE
        binding.UpdatesShow.visibility = View.GONE
        binding.scan.setOnClickListener { rescan() }
        binding.ScanNow.setOnClickListener { rescan() }
    }

    /** Clears the lists, shows the scan dialog and scans on IO; without a network only a toast shows. */
    fun rescan() {
        // Context is null once the fragment is detached, and the scan is then skipped.
        val context = context ?: return
        if (!AdsHelper.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            return
        }
        // The loading flag and the three lists are reset before each scan so a new scan does not
        // add to the last one's results.
        viewModel.isLoading = false
        viewModel.updateItems.clear()
        viewModel.pendingItems.clear()
        viewModel.installedItems.clear()
        if (progressDialog == null) {
            progressDialog = Dialog(context).apply {
                setContentView(R.layout.custom_dialog)
                // The dialog cannot be dismissed by the user; if it could, onScanFinished would
                // find it not showing and drop the results.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
        binding?.ScanNow?.visibility = View.GONE
        binding?.ScanningData?.visibility = View.VISIBLE
        // The scan runs on an IO thread in the view model's scope, not the fragment's, so leaving
        // the screen does not stop it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            InstalledAppsScanner(context, viewModel) { onScanFinished() }.scan()
        }
    }

    /** The scan is done: the result layout shows the totals and the store check starts. */
    fun onScanFinished() {
        val dialog = progressDialog
        // Runs at most once per shown dialog: after the first call dismisses it, any later
        // callback returns here.
        if (dialog == null || !dialog.isShowing) return
        dialog.dismiss()
        flag = true
        val binding = binding ?: return
        binding.ScanningData.visibility = View.GONE
        binding.UpdatesShow.visibility = View.VISIBLE
        binding.scaning.visibility = View.VISIBLE
        // The checked count starts at 0 against the scanned total, e.g. "Total apps 0 / 42" when
        // allApps holds 42 apps.
        binding.tolatupdatefound.text = getString(R.string.total_apps) + " 0 / " + appsViewModel().allApps.size
        binding.checkingUpdates.text = getString(R.string.version) + " " + appsViewModel().pendingApps.size
        // The store check starts only after the totals are on screen; requireContext throws if the
        // fragment has been detached by then.
        appsViewModel().load(requireContext(), UpdatePageBinder(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
