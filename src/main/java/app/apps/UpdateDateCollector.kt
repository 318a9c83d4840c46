package app.apps

import Kc.HostContext
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.lifecycle.b0_2
import app.usage.AppInfoModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpdateDateCollector(
    private val viewModel: UpdatesViewModel,
    private val context: HostContext,
    private val action: (AppInfoModel, Int) -> Unit
) {

    suspend fun collect() {
        val packageManager = context.packageManager
        j.o_2.p(viewModel.updateItems.size, "HomeFragment: ", "HomeFragment")
        // Checks updateItems, but the loop below walks pendingItems.
        if (viewModel.updateItems.isEmpty()) {
            return
        }
        // Iterates a copy, so later changes to pendingItems don't affect this pass.
        val itemSnapshot = ArrayList(viewModel.pendingItems)
        for ((index, item) in itemSnapshot.withIndex()) {
            // Items are skipped while loading is set, and null entries are skipped.
            if (viewModel.isLoading || item == null) {
                continue
            }
            try {
                // Formatting then parsing drops the time of day, leaving midnight of the update
                // day.
                val dateText = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(
                    Calendar.getInstance().apply {
                        timeInMillis = packageManager.getPackageInfo(item.packageName, 0).lastUpdateTime
                    }.time
                )
                val currentDate = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).parse(dateText)
                val packageName = item.packageName
                var isListed = false
                try {
                    // Any failure fetching or parsing the page leaves isListed false.
                    val document = a.a_2.k("https://play.google.com/store/apps/details?id=$packageName").w()
                    De.g_2.e("div[class='error-section']")
                    // No error section on the store page means the app is listed there.
                    isListed = com.bumptech.glide.d_2.u(Ge.n_2.h("div[class='error-section']"), document).isEmpty()
                } catch (exception: Exception) {
                }
                if (isListed) {
                    val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // Without a connection a listed item is skipped entirely, including its
                    // action.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        continue
                    }
                    UpdatesViewModel.collectNewUpdates(viewModel, item, currentDate)
                }
                // Runs for every item not skipped, listed or not.
                vd.B_2.y(b0_2.j(viewModel), Ad.o_2.a, B_2(action, item, index, null), 2)
            } catch (exception: PackageManager.NameNotFoundException) {
                return
            }
        }
    }
}
