/*
 * Hosts a one-time offer screen backed by OfferOneTimeViewModel. onCreate starts two collectors
 * bound to the lifecycle: observeState from CREATED and observeEvents from STARTED, and each
 * pauses when the activity falls below its state. launchNextScreen sets the view model's state to
 * true, then asks OfferNavigator to move on, passing whether the screen was opened from the splash
 * screen.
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
import ui.OfferOneTimeViewModel

class OfferOneTimePageActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key; when the extra is absent, the screen counts as not opened from the
         * splash screen.
         */
        val ARG_FROM_SPLASH_SCREEN_KEY = OfferOneTimePageActivity::class.java.name + ".ARG_FROM_SPLASH_SCREEN"
    }

    val viewModel: OfferOneTimeViewModel by viewModels()
    /**
     * Each view is lateinit, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var closeButton: ImageButton
    lateinit var actionButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var priceView: TextView
    lateinit var recyclerView: RecyclerView

    fun launchNextScreen() {
        viewModel.state.value = true
        // The last argument is fixed at false here, while OfferPageActivity passes its
        // manual-start extra in that place.
        OfferNavigator.get(this)
            .navigate(
                this,
                intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN_KEY, false),
                false
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated { observeState() }
        lifecycleScope.launchWhenStarted { observeEvents() }
    }
}
