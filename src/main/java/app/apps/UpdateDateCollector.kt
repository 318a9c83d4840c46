/*
 * For each scanned item, reads its last update time and checks its store page. If the page has no
 * error section and the device is online, it calls collectNewUpdates with that date. Then it runs
 * the action with the item and its index on the main dispatcher.
 */
package app.apps

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import app.usage.AppInfoModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpdateDateCollector(
    private val viewModel: UpdatesViewModel,
    private val context: Context,
    private val action: (AppInfoModel, Int) -> Unit
) {

    suspend fun collect() {
        val packageManager = context.packageManager
        Log.d("HomeFragment", "HomeFragment: " + viewModel.updateItems.size)
        // Checks updateItems but iterates pendingItems; the scanner fills both together.
        if (viewModel.updateItems.isEmpty()) {
            return
        }
        // A copy, so items added to pendingItems during this loop are not visited.
        val itemSnapshot = ArrayList(viewModel.pendingItems)
        for ((index, item) in itemSnapshot.withIndex()) {
            if (viewModel.isLoading || item == null) {
                continue
            }
            try {
                // Formatting to "MMM d, yyyy" and parsing back drops the time of day: an update at
                // 15:45 becomes midnight of that day in the default time zone.
                val dateText = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(
                    Calendar.getInstance().apply {
                        timeInMillis = packageManager.getPackageInfo(item.packageName, 0).lastUpdateTime
                    }.time
                )
                val currentDate = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).parse(dateText)
                val packageName = item.packageName
                var isListed = false
                try {
                    // A blocking network fetch on the caller's thread; any failure leaves isListed
                    // false.
                    val document = Jsoup.connect(storeUrl + packageName).get()
                    // No error section on the store page means the app is listed there.
                    isListed = document.select("div[class='error-section']").isEmpty()
                } catch (exception: Exception) {
                }
                if (isListed) {
                    val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        // Offline, the item is skipped entirely, including its action call.
                        continue
                    }
                    UpdatesViewModel.collectNewUpdates(viewModel, item, currentDate)
                }
                // index is the item's position in the snapshot.
                viewModel.viewModelScope.launch(Dispatchers.Main) { action(item, index) }
            } catch (exception: PackageManager.NameNotFoundException) {
                continue
            }
        }
    }

    companion object {
        /** Where the store's app pages are (the package name is appended): a setting, so that a local stand-in can serve them. */
        @JvmField
        var storeUrl = "https://play.google.com/store/apps/details?id="
    }
}
