package com.quavotix.allappsupdate.Activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.splash.SplashNavigationCoroutine
import app.splash.handleInitialSetup
import com.quavotix.allappsupdate.databinding.ActivitySplashBinding
import kotlinx.coroutines.launch
import onboarding.ServiceLocator
import ui.splash.hideBanner

/**
 * The launcher screen: the splash set-up (progress overlay, ad SDKs, fullscreen preload), then
 * the route to the offer, the rate-us flow, the onboarding or home.
 */
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch { hideBanner(this@SplashActivity) }
        lifecycleScope.launch {
            ServiceLocator.splashController.value.handleInitialSetup(this@SplashActivity)
            SplashNavigationCoroutine(ServiceLocator.navigationController!!, this@SplashActivity).execute()
        }
    }
}
