package app.apps

import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.UpdatessFragment
import app.usage.AppInfoModel

/**
 * Shows the store check's progress on the scan screen: for each checked app the count of checked
 * apps and of updates found, and the found updates in the list. Mode 1: loading went on without an
 * ad.
 */
class UpdatePageBinder(val fragment: UpdatessFragment, val mode: Int) : (AppInfoModel, Int) -> Unit {
    override fun invoke(item: AppInfoModel, index: Int) {
        val binding = fragment.binding ?: return
        val viewModel = fragment.appsViewModel()
        binding.tolatupdatefound.text = fragment.getString(R.string.total_apps) + " " + (index + 1) + " / " + viewModel.allApps.size
        binding.checkingUpdates.text = fragment.getString(R.string.version) + " " + viewModel.pendingApps.size
        binding.appName1.text = item.appName
        binding.appicon.setImageDrawable(item.icon)
        fragment.updates.clear()
        fragment.updates.addAll(viewModel.pendingApps)
        fragment.updatesAdapter.notifyDataSetChanged()
    }
}
