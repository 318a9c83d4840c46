package onboarding

import ads.AdDisplayManager
import adservice.AdsService
import app.analytics.AnalyticsFacade
import app.analytics.AnalyticsTracker
import app.analytics2.AppDependencies
import app.launch.LaunchRouting
import app.offer2.OfferController
import app.payment.PaymentController
import app.payment.PaymentNavigator
import app.splash.OfferPageController
import app.splash.RateUsController
import app.splash.SplashController
import callbacks.ServiceFactoryThunk
import java.util.function.Supplier
import settings.SettingsManager

/**
 * The SDK's service locator: ServiceFactoryThunk makes each service once, on first use. The
 * navigation controller is registered by [setup], which the application calls when it starts.
 */
object ServiceLocator {
    @Suppress("UNCHECKED_CAST")
    private fun <T> service(kind: Int): Lazy<T> = lazy { ServiceFactoryThunk(kind).invoke() as T }

    private val adDisplayManager: Lazy<AdDisplayManager> = service(8)
    val appDependencies: Lazy<AppDependencies> = service(9)
    val analyticsTracker: Lazy<AnalyticsTracker> = service(10)
    val analyticsFacade: Lazy<AnalyticsFacade> = service(11)
    val serviceHolder: Lazy<ServiceHolder> = service(12)
    val paymentNavigator: Lazy<PaymentNavigator> = service(13)
    val paymentController: Lazy<PaymentController> = service(14)
    val rateUsController: Lazy<RateUsController> = service(15)
    val settingsManager: Lazy<SettingsManager> = service(16)
    val splashController: Lazy<SplashController> = service(17)
    val adsService: Lazy<AdsService> = service(19)
    val launchRouting: Lazy<LaunchRouting> = service(20)

    /** Registered by [setup]; the splash and the fullscreen preload read it. */
    @Volatile
    var navigationController: OfferController? = null

    /** A new offer page controller for each caller. */
    val offerPageProvider: Supplier<OfferPageController> = Supplier { OfferPageController() }

    fun adDisplayManager(): AdDisplayManager = adDisplayManager.value

    fun setup() {
        synchronized(this) {
            if (navigationController == null) navigationController = ServiceFactoryThunk(18).invoke() as OfferController
        }
    }
}
