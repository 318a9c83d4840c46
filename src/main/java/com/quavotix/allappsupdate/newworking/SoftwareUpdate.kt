/*
 * Application class: in onCreate it gives AppContextProvider the app first, then sets up
 * ServiceLocator, initializes RemoteConfigHelper and registers one ActivityLifecycleTracker built
 * from the locator's services and fresh helpers.
 */
package com.quavotix.allappsupdate.newworking

import android.app.Application
import app.analytics.AnalyticsTracker
import app.config2.RemoteConfigHelper
import app.context.AppContextProvider
import app.coroutines.Dispatcher2
import gate.StandardBidderGate
import java.util.concurrent.atomic.AtomicBoolean
import onboarding.ActivityLifecycleTracker
import onboarding.OnboardingRepository
import onboarding.ServiceLocator
import ads.fullscreen.bidding.OnboardingPlacementFilter
import admanager.AdsManager

/**
 * The application: sets up the SDK's services, starts the remote config fetch and registers the
 * activity lifecycle tracker. BaseAdActivity reads canShowAppOpenAd before it shows the app-open ad.
 */
class SoftwareUpdate : Application() {

    /**
     * Starts true on every process start, since it is a plain field with no persistence.
     */
    var canShowAppOpenAd: Boolean = true

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
        // Runs before the tracker below reads launchRouting, adsService and splashController from
        // the locator.
        ServiceLocator.setup()
        RemoteConfigHelper.initialize(1)
        // Registered inside Application.onCreate, so the tracker sees every activity created after
        // this point. Its AtomicBoolean starts false and belongs to this single tracker.
        registerActivityLifecycleCallbacks(
            ActivityLifecycleTracker(
                ServiceLocator.launchRouting.value,
                OnboardingRepository(),
                RemoteConfigHelper,
                AdsManager(),
                ServiceLocator.adsService.value,
                ServiceLocator.splashController.value,
                AnalyticsTracker.getInstance(),
                Dispatcher2.scope,
                OnboardingPlacementFilter(),
                AtomicBoolean(false),
                StandardBidderGate(4)
            )
        )
    }
}
