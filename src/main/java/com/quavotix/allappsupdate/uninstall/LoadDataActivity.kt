package com.quavotix.allappsupdate.uninstall

import app.storage.DispatchClickListener
import app.storage.ContextDescriptorFactory
import app.storage.DispatchRunnable
import app.storage.ItemListAdapter
import receivers.BroadcastListener
import receivers.LambdaObserver
import android.app.ProgressDialog
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.J_2
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.quavotix.allappsupdate.Activities.BaseAdActivity
import com.quavotix.allappsupdate.R
import java.util.concurrent.Executors
import onboarding.ServiceLocator

/**
 * Screen that lists items loaded in the background behind a progress dialog, and reloads the list
 * when a package is removed.
 */
class LoadDataActivity : BaseAdActivity() {

    var progressDialog: ProgressDialog? = null
    var recyclerView: RecyclerView? = null
    lateinit var back: ImageView
    var receiver: BroadcastListener? = null
    var dataSource: ItemListAdapter? = null

    val dataObservable: J_2 = J_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_date)

        val adPlaceholder = findViewById<AdPlaceholder>(R.id.adPlaceholder)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        back = findViewById<ImageView>(R.id.backButton)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        val decoration = A_2(this)
        recyclerView!!.addItemDecoration(decoration)
        back.setOnClickListener(DispatchClickListener(this, 1))
        // The dialog is shown before the background task is queued, so it is already visible when
        // work starts.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setTitle("loading....")
        progressDialog!!.show()
        val factory = ContextDescriptorFactory(this, 5)
        val transform = LambdaObserver(factory, 0)
        dataObservable.d(this, transform)
        // A single-thread executor keeps the load off the main thread and runs queued tasks one at
        // a time.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(DispatchRunnable(this, 3))

        // Refreshes the list when a package is uninstalled
        receiver = BroadcastListener(this, 0)

        // PACKAGE_REMOVED broadcasts carry a package: URI, and a filter with no data scheme does
        // not match intents that carry data.
        val filter = IntentFilter("android.intent.action.PACKAGE_REMOVED").apply {
            addDataScheme("package")
        }

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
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
        // Clearing the field after unregistering means a second pass here skips the call;
        // unregistering twice throws.
        val receiver = this.receiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            this.receiver = null
        }
    }

    companion object {
        val DEFAULT_FLAG: Int = 0
    }
}
