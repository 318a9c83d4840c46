/*
 * Hosts a RevenueCat paywall: onCreate starts the view model's showPaywall in a coroutine, passing
 * this activity both as the host and as the PaywallResultHandler. When a PaywallResult arrives,
 * the activity passes control on to OfferPageContainerLauncher and forwards the splash and
 * manual-start flags from its own intent. The IS_ONE_TIME extra only picks the paywall variant in
 * the view model. Every extra reads as false when it is missing from the intent.
 */
package com.zendavia.sdk.features.payment.revenuecat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.paywall2.ActivityStoreSupplier
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import kotlinx.coroutines.launch
import navigation.OfferPageContainerLauncher
import paywall.RevenueCatPaywallViewModel

class RevenueCatPaywallActivity : AppCompatActivity(), PaywallResultHandler {
    /**
     * The store and the creation extras come from ActivityStoreSupplier called with 0 and 1 and
     * are cast to their types, while the factory is the activity's default one; the lazy value is
     * resolved on first access in onCreate.
     */
    val viewModel by ViewModelLazy(
        RevenueCatPaywallViewModel::class,
        { ActivityStoreSupplier(this, 0).invoke() as ViewModelStore },
        { defaultViewModelProviderFactory },
        { ActivityStoreSupplier(this, 1).invoke() as CreationExtras }
    )

    val launcher = lazy {
        OfferPageContainerLauncher()
    }

    companion object {
        @JvmField
        val ARG_FROM_SPLASH_SCREEN = "${RevenueCatPaywallActivity::class.java.name}.ARG_FROM_SPLASH_SCREEN"

        @JvmField
        val ARG_MANUAL_START = "${RevenueCatPaywallActivity::class.java.name}.ARG_MANUAL_START"

        @JvmField
        val IS_ONE_TIME = "${RevenueCatPaywallActivity::class.java.name}.IS_ONE_TIME"
    }

    /**
     * The result value is not inspected, so every paywall outcome leads on to the offer launcher.
     */
    override fun onActivityResult(result: PaywallResult) {
        launcher.value.showOffer(
            activity = this,
            isFromSplashScreen = intent.getBooleanExtra(
                ARG_FROM_SPLASH_SCREEN,
                false
            ),
            isManualOpen = intent.getBooleanExtra(
                ARG_MANUAL_START,
                false
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isOneTime = intent.getBooleanExtra(
            IS_ONE_TIME,
            false
        )
        // The view model is resolved once here, so the coroutine below uses the same instance.
        val paywallViewModel = viewModel
        // Launched in viewModelScope, so the call is cancelled when the view model is cleared
        // rather than when this activity instance is destroyed.
        paywallViewModel.viewModelScope.launch {
            paywallViewModel.showPaywall(
                activity = this@RevenueCatPaywallActivity,
                paywallResultHandler = this@RevenueCatPaywallActivity,
                isOneTime = isOneTime
            )
        }
    }
}
