/*
 * Shows a list of the apps that are not flagged as system apps, with label, icon, package, version
 * and APK size, and rebuilds that list whenever a package is removed. onCreate sets up the
 * RecyclerView, shows a progress dialog, subscribes to dataObservable and queues loadApps on a
 * single-thread executor. loadApps scans packages off the main thread and hands the result back
 * through dataObservable, whose observer swaps in a new ItemListAdapter. The removal receiver
 * queues further scans on the same executor, and onDestroy unregisters it before shutting the
 * executor down.
 */
package com.quavotix.allappsupdate.uninstall

import app.storage.ItemListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import java.io.File
import java.text.DecimalFormat
import android.app.ProgressDialog
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.quavotix.allappsupdate.Activities.BaseAdActivity
import com.quavotix.allappsupdate.R
import java.util.concurrent.Executors
import onboarding.ServiceLocator

class LoadDataActivity : BaseAdActivity() {

    var progressDialog: ProgressDialog? = null
    var recyclerView: RecyclerView? = null
    lateinit var back: ImageView
    var receiver: BroadcastReceiver? = null
    var dataSource: ItemListAdapter? = null

    /**
     * Carries each finished scan from the worker thread to the observer in onCreate, which copies
     * it into a new adapter.
     */
    val dataObservable = MutableLiveData<ArrayList<*>>()

    /**
     * A single worker thread, so a scan queued by the receiver waits for one already running
     * instead of overlapping it.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_date)

        val adPlaceholder = findViewById<AdPlaceholder>(R.id.adPlaceholder)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        back = findViewById<ImageView>(R.id.backButton)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recyclerView!!.addItemDecoration(decoration)
        back.setOnClickListener { finish() }
        progressDialog = ProgressDialog(this)
        progressDialog!!.setTitle("loading....")
        progressDialog!!.show()
        // Bound to this activity's lifecycle, so lists arrive only while it is active; each new
        // list replaces the whole adapter instead of updating the old one.
        dataObservable.observe(this) { list ->
            dataSource = ItemListAdapter(1).apply { items = ArrayList(list); context = this@LoadDataActivity }
            recyclerView!!.adapter = dataSource
        }
        executorService.execute { loadApps() }

        // Refreshes the list when a package is uninstalled
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = executorService.execute { loadApps() }
        }

        // PACKAGE_REMOVED carries a package: data URI, so without the package scheme this filter
        // would never match it.
        val filter = IntentFilter("android.intent.action.PACKAGE_REMOVED").apply {
            addDataScheme("package")
        }

        registerReceiver(receiver, filter)

        val adLogic = ServiceLocator.adDisplayManager()
        adLogic.launchInlineDisplayAd(
            this,
            adPlaceholder,
            this,
            placementKey = "Small_Bidder_AdUnits"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val receiver = this.receiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            this.receiver = null
        }
        // Runs after the receiver is gone, so no new scan can be queued once the executor stops
        // accepting work.
        executorService.shutdown()
    }

    /** The user-installed apps (name, icon, package, version, APK size), handed to the list on the main thread. */
    fun loadApps() {
        val list = ArrayList<AppList>()
        for (info in packageManager.getInstalledPackages(0)) {
            // PackageInfo may have no ApplicationInfo; such entries are skipped.
            val applicationInfo = info.applicationInfo ?: continue
            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            // Size of the base APK file only; File.length() gives 0 when the file cannot be read.
            val length = File(applicationInfo.publicSourceDir).length()
            val format = DecimalFormat("#.##")
            list.add(AppList().apply {
                appName = applicationInfo.loadLabel(packageManager).toString()
                icon = applicationInfo.loadIcon(packageManager)
                packageName = applicationInfo.packageName
                versionName = info.versionName
                // Strict comparisons: 5,242,880 bytes gives "5 MB", 1,536 gives "1.5 KB", and
                // exactly 1,024 stays "1024 B".
                size = when {
                    length > 1048576L -> format.format(length / 1048576.0) + " MB"
                    length > 1024L -> format.format(length / 1024.0) + " KB"
                    else -> format.format(length) + " B"
                }
            })
        }
        // Only the dismissal needs the main thread; postValue would also work from the worker.
        runOnUiThread {
            progressDialog?.dismiss()
            dataObservable.postValue(list)
        }
    }

    companion object {
        val DEFAULT_FLAG: Int = 0
    }
}
