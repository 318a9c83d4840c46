/*
 * Lists system apps in the installed-apps layout under another title. It fills its adapter from
 * each non-null errorState list of the shared UpdatesViewModel, then asks that view model to load.
 */
package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.apps.FragmentViewModelLambda
import app.apps.UpdatesViewModel
import app.ui.adapters.AppUpdateAdapter
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentInstallAppBinding

/** The system apps; a row's button selects the app and opens its check. */
class SystemAppFragment : BaseFragment() {

    var binding: FragmentInstallAppBinding? = null
    /**
     * Created with the fragment, so the adapter and its items outlive view recreation; the
     * observer refills them for each new view.
     */
    val appsAdapter = AppUpdateAdapter(this)
    // The activity's view model, through its store, creation extras and factory producers.
    val viewModelDelegate = createViewModelLazy(
        UpdatesViewModel::class,
        { FragmentViewModelLambda(this, 0).invoke() as ViewModelStore },
        { FragmentViewModelLambda(this, 1).invoke() as CreationExtras },
        { FragmentViewModelLambda(this, 2).invoke() as ViewModelProvider.Factory }
    )

    /**
     * Reuses FragmentInstallAppBinding, so the toolbar title set in onViewCreated is what sets
     * this screen apart from the installed list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstallAppBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.installToolbar.title = getString(R.string.system_apps)
        binding!!.installApRV.layoutManager = LinearLayoutManager(requireContext())
        binding!!.installApRV.adapter = appsAdapter
        // A new list replaces the adapter's items wholesale (the system-list refresh).
        viewModelDelegate.value.errorState.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // A null emission leaves the current rows in place, and notifyDataSetChanged
                // rebinds every row because no item diff is computed.
                appsAdapter.items.clear()
                appsAdapter.items.addAll(list)
                appsAdapter.notifyDataSetChanged()
            }
        }
        // The observer is registered before the load is asked for, so a value that the load sets
        // reaches this adapter.
        viewModelDelegate.value.loadInstalled(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer goes away with the view lifecycle at this same point, so nothing here
        // touches the cleared binding.
        binding = null
    }
}
