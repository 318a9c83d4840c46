package app.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usage.AppInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The app lists of the home screens, shared by their fragments through the activity.
 * A scan fills updateItems and pendingItems (every launchable app); the store check then collects
 * the apps the store lists into installedItems, the updates found.
 */
class UpdatesViewModel : ViewModel() {
    val updateItems = ArrayList<ApplicationInfo>()
    val pendingItems = ArrayList<AppInfoModel?>()
    val installedItems = ArrayList<AppInfoModel>()
    @Volatile
    var isLoading = false
    var selectedItem: AppInfoModel? = null

    /** Every launchable app, the system ones and the user ones (InstalledAppsLoader). */
    val loadingState = MutableLiveData<List<AppInfoModel>>()
    val errorState = MutableLiveData<List<AppInfoModel>>()
    val updatesState = MutableLiveData<List<AppInfoModel>>()

    /** The scanned apps, and the ones found with an update. */
    val allApps: List<AppInfoModel?> get() = pendingItems
    val pendingApps: List<AppInfoModel> get() = installedItems

    /** Checks the scanned apps against the store on IO; [action] runs on Main for each checked app. */
    fun load(context: Context, action: (AppInfoModel, Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { UpdateDateCollector(this@UpdatesViewModel, context, action).collect() }
    }

    /** Lists the installed apps on IO into the three states. */
    fun loadInstalled(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            InstalledAppsLoader(context.packageManager.getInstalledApplications(0), context, this@UpdatesViewModel).load()
        }
    }

    companion object {
        /** Records [item], last updated on [date], as an app the store lists. */
        @JvmStatic
        fun collectNewUpdates(viewModel: UpdatesViewModel, item: AppInfoModel, date: Date?) {
            synchronized(viewModel.installedItems) { viewModel.installedItems.add(item) }
        }
    }
}
