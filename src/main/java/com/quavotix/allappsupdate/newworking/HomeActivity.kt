package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.databinding.ActivityHomeBinding

/**
 * The main screen: a navigation host whose start page is [HomeFragment]; the screens it opens are
 * the graph's other fragments. Below them, the ad placeholder that settings hides and shows again.
 */
class HomeActivity : BaseActivity() {

    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The graph is an XML resource (res/xml): aapt here knows no navigation resource type.
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.setGraph(R.xml.nav_graph)
    }
}
