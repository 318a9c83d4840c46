/*
 * Shows a one-time offer screen in Compose, with state and every button action delegated to
 * OfferOneTimePageViewModel. onCreate sets the content once, and the content starts product
 * loading and then redraws from the view model's uiState flow. The template module and the payment
 * config are built lazily the first time the content is composed. The close action reads the
 * splash-screen flag from the launching intent, so callers must put that extra into the intent
 * before starting the activity.
 */
package com.zendavia.sdk.features.payment.core.activities

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import config.PaymentConfig
import onetime.OfferOneTimePageViewModel

class OfferOneTimePageActivity : AppCompatActivity() {
    val viewModel by viewModels<OfferOneTimePageViewModel>()

    val lazyModule = lazy {
        OfferPageModule()
    }

    val lazyConfig = lazy {
        PaymentConfig()
    }

    // Shared tracker, created on first use with double-checked locking.
    val singleton: AnalyticsTracker = AnalyticsTracker.instance ?: synchronized(AnalyticsTracker) {
        AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
    }

    /**
     * The extra key is prefixed with this class's full name, so it cannot clash with same-named
     * keys of other activities.
     */
    companion object {
        @JvmField
        val ARG_FROM_SPLASH_SCREEN = "${OfferOneTimePageActivity::class.java.name}.ARG_FROM_SPLASH_SCREEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces creation of the window's decor view.
        window.decorView
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // Keyed on Unit, so loading runs once when the content first enters composition and
            // not on each recomposition; if the activity is recreated it runs again against the
            // retained view model.
            LaunchedEffect(Unit) {
                viewModel.loadProducts()
            }
            // collectAsState subscribes to the flow, so each new uiState value triggers a
            // recomposition with fresh state.
            val state = viewModel.uiState.collectAsState().value
            PaymentTemplateProvider(lazyModule.value.template, lazyConfig.value) {
                Offer2Content(
                    state = state,
                    buyButtonClick = viewModel::startPurchase,
                    discountButtonClick = {
                        viewModel.makeDiscountOffer()?.let { price ->
                            viewModel.selectProduct(price)
                        }
                    },
                    buyProductButtonClick = viewModel::startPurchase,
                    selectProduct = viewModel::selectProduct,
                    closeButtonClick = {
                        viewModel.handleCloseButtonClick(
                            isFromSplashScreen = intent.getBooleanExtra(
                                ARG_FROM_SPLASH_SCREEN,
                                false
                            )
                        )
                    },
                )
            }
        }
    }
}
