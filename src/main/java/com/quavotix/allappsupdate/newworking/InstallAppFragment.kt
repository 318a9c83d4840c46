/*
 * Lists installed apps: once the view exists, it binds the RecyclerView to an AppUpdateAdapter,
 * observes updatesState on the activity-scoped UpdatesViewModel, and then asks the view model to
 * load.
 */
package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.apps.UpdatesViewModel
import app.ui.adapters.AppUpdateAdapter
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentInstallAppBinding

/** The installed (user) apps; a row's button selects the app and opens its check. */
class InstallAppFragment : BaseFragment() {

    var binding: FragmentInstallAppBinding? = null
    val appsAdapter = AppUpdateAdapter(this)
    /**
     * Scoped to the activity, so this fragment gets the same UpdatesViewModel instance as any
     * other fragment of the same activity that asks for it, and that instance outlives this
     * fragment.
     */
    val viewModelDelegate = activityViewModels<UpdatesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstallAppBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.installToolbar.title = getString(R.string.installed_apps)
        binding!!.installApRV.layoutManager = LinearLayoutManager(requireContext())
        binding!!.installApRV.adapter = appsAdapter
        // Each list replaces the adapter's items wholesale. Because the observer is tied to
        // viewLifecycleOwner, it is removed when the view is destroyed.
        viewModelDelegate.value.updatesState.observe(viewLifecycleOwner) { list ->
            appsAdapter.items.clear()
            appsAdapter.items.addAll(list)
            appsAdapter.notifyDataSetChanged()
        }
        viewModelDelegate.value.loadInstalled(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! throws until onCreateView runs again.
        binding = null
    }
}
