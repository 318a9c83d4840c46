package com.quavotix.allappsupdate.newworking.appusage

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R

/** Hosts the app usage screen in a navigation host of its own (res/xml/usage_graph). */
class AppUsageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_usage)
        val host = supportFragmentManager.findFragmentById(R.id.usageHost) as NavHostFragment
        host.navController.setGraph(R.xml.usage_graph)
    }
}
