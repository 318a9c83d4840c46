/*
 * Shows the main offer screen in Compose and routes its buttons to OfferPageViewModel or, for the
 * pro-user button, to a paywall through OfferPageContainerLauncher. The launching intent carries
 * three boolean extras (first launch, from splash, manual start), and each one reads as false when
 * it is missing. Product loading is told whether a pro-user offer is required from the
 * first-launch flag. The two companion checks combine that same flag with a remote boolean keyed
 * "always_show_try_limited_version_button", and they always return opposite answers for the same
 * activity and remote value.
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
import navigation.OfferPageContainerLauncher
import offer.OfferPageViewModel
import app.config2.RemoteConfigHelper

class OfferPageActivity : AppCompatActivity() {
    val viewModel by viewModels<OfferPageViewModel>()

    val lazyModule = lazy {
        OfferPageModule()
    }

    /**
     * Built only on first use, which happens in launchPaywall.
     */
    val launcher = lazy {
        OfferPageContainerLauncher()
    }

    /**
     * Created lazily; the companion checks below force creation through value even if onCreate
     * never touched it.
     */
    val remoteConfig = lazy {
        PaymentConfig()
    }

    // Shared tracker, created on first use with double-checked locking.
    val singleton: AnalyticsTracker = AnalyticsTracker.instance ?: synchronized(AnalyticsTracker) {
        AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
    }

    /**
     * Each key is prefixed with this class's full name so the extras stay unique across
     * activities.
     */
    companion object {
        @JvmField
        val ARG_FIRST_LAUNCH = "${OfferPageActivity::class.java.name}.ARG_FIRST_LAUNCH"

        @JvmField
        val ARG_FROM_SPLASH_SCREEN = "${OfferPageActivity::class.java.name}.ARG_FROM_SPLASH_SCREEN"

        @JvmField
        val ARG_MANUAL_START = "${OfferPageActivity::class.java.name}.ARG_MANUAL_START"

        /**
         * Returns false if the first-launch extra is set, else false if the remote value is true,
         * else true; for example no extra with remote false gives true, and extra true gives false
         * whatever the remote value.
         */
        @JvmStatic
        suspend fun isFirstLaunchOfferAllowed(activity: OfferPageActivity): Boolean {
            val config = activity.remoteConfig.value
            val remoteValue = RemoteConfigHelper.getBoolean(
                "always_show_try_limited_version_button",
                config.config.getDefault("always_show_try_limited_version_button", null)
            )
            return if (activity.intent.getBooleanExtra(ARG_FIRST_LAUNCH, false)) {
                false
            } else if (remoteValue) {
                false
            } else {
                true
            }
        }

        /**
         * Exact negation of isFirstLaunchOfferAllowed: extra true gives true, else the remote
         * value decides, so no extra with remote false gives false.
         */
        @JvmStatic
        suspend fun isOfferPageRequired(activity: OfferPageActivity): Boolean {
            val config = activity.remoteConfig.value
            val remoteValue =
                RemoteConfigHelper.getBoolean(
                    "always_show_try_limited_version_button",
                    config.config.getDefault("always_show_try_limited_version_button", null)
                )
            return if (activity.intent.getBooleanExtra(ARG_FIRST_LAUNCH, false)) {
                true
            } else if (remoteValue) {
                true
            } else {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces creation of the window's decor view.
        window.decorView
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // Runs once when the content enters composition; the first-launch flag is passed on as
            // whether a pro-user offer is required.
            LaunchedEffect(Unit) {
                viewModel.loadProducts(
                    isProUserOfferRequired = intent.getBooleanExtra(
                        ARG_FIRST_LAUNCH,
                        false
                    )
                )
            }
            val state = viewModel.uiState.collectAsState().value
            Offer2Content(
                state = state,
                proUserButtonClick = ::launchPaywall,
                buyButtonClick = viewModel::startPurchase,
                discountButtonClick = {
                    viewModel.makeDiscountOffer()?.let { price ->
                        viewModel.selectProduct(price)
                    }
                },
                buyProductButtonClick = viewModel::startPurchase,
                selectProduct = viewModel::selectProduct,
                tryButtonClick = {
                    viewModel.handleTryLimitedVersionButtonClick(
                        isFromSplashScreen = intent.getBooleanExtra(
                            ARG_FROM_SPLASH_SCREEN,
                            false
                        )
                    )
                },
                closeButtonClick = {
                    viewModel.handleTryLimitedVersionButtonClick(
                        isFromSplashScreen = intent.getBooleanExtra(
                            ARG_FROM_SPLASH_SCREEN,
                            false
                        )
                    )
                },
            )
        }
    }

    /**
     * The paywall-open analytics event is sent before the launcher shows the offer, so it is
     * recorded even if showing the offer fails; both flags are forwarded from this activity's
     * intent.
     */
    fun launchPaywall() {
        viewModel.sendAnalyticsForPaywallOpen()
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
}
