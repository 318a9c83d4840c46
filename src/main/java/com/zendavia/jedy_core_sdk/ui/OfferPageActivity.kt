/*
 * Hosts the main offer screen backed by OfferViewModel. onCreate only starts observeEvents, bound
 * to the CREATED state. launchNextScreen sets the view model's state to true, then gives
 * OfferNavigator two flags from the launching intent: whether the page came from the splash screen
 * and whether it was started manually.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sdk.OfferNavigator
import ui.OfferViewModel

class OfferPageActivity : AppCompatActivity() {

    companion object {
        /**
         * The keys are prefixed with the class name, so they cannot clash with other extras in the
         * same intent.
         */
        val FIRST_LAUNCH_KEY = OfferPageActivity::class.java.name + ".ARG_FIRST_LAUNCH"
        val FROM_SPLASH_SCREEN_KEY = OfferPageActivity::class.java.name + ".ARG_FROM_SPLASH_SCREEN"
        val MANUAL_START_KEY = OfferPageActivity::class.java.name + ".ARG_MANUAL_START"
    }

    val viewModel: OfferViewModel by viewModels()
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var closeButton: ImageButton
    lateinit var actionButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var priceView: TextView
    lateinit var footerView: TextView
    lateinit var recyclerView: RecyclerView

    fun launchNextScreen() {
        viewModel.state.value = true
        // Both extras default to false when the intent does not carry them.
        OfferNavigator.get(this)
            .navigate(
                this,
                intent.getBooleanExtra(FROM_SPLASH_SCREEN_KEY, false),
                intent.getBooleanExtra(MANUAL_START_KEY, false),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs from CREATED until the activity is destroyed, when lifecycleScope
        // cancels it.
        lifecycleScope.launchWhenCreated { observeEvents() }
    }
}
