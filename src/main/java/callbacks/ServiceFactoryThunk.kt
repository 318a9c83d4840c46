/*
 * Supplies one service per call, selected by the kind fixed at construction. Kinds 8 and 11 return
 * shared objects, kind 10 returns a lazily created tracker singleton, and the remaining known
 * kinds build a new instance on every invoke.
 */
package callbacks

import ads.AdDisplayManager
import adservice.AdsService
import app.analytics.AnalyticsFacade
import app.analytics.AnalyticsTracker
import app.analytics2.AppDependencies
import app.launch.LaunchRouting
import app.offer2.OfferController
import onboarding.ServiceHolder
import app.payment.PaymentController
import app.payment.PaymentNavigator
import app.properties.JedyProperties as AppProperties
import properties.DataStoreProvider
import settings.SettingsManager
import app.splash.RateUsController
import app.splash.SplashController

// Shared no-argument factory; `kind` selects the instance to provide.
class ServiceFactoryThunk(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            8 -> return AdDisplayManager
            9 -> return AppDependencies()
            10 -> {
                // Lazily created singleton, guarded by double-checked locking.
                var tracker = AnalyticsTracker.instance
                if (tracker == null) {
                    synchronized(AnalyticsTracker.Companion) {
                        // Read again under the lock, so a thread that lost the race returns the
                        // tracker another thread just stored instead of making a second one.
                        tracker = AnalyticsTracker.instance
                        if (tracker == null) {
                            tracker = AnalyticsTracker()
                            AnalyticsTracker.instance = tracker
                        }
                    }
                }
                return tracker
            }
            11 -> return AnalyticsFacade
            12 -> return ServiceHolder()
            13 -> return PaymentNavigator()
            14 -> return PaymentController()
            15 -> return RateUsController()
            16 -> {
                // The provider and property results and the RateUsController built here are
                // discarded; only the new SettingsManager is returned.
                DataStoreProvider.get()
                val holder = AppProperties.getInstance()
                holder.properties
                RateUsController()
                DataStoreProvider.get()
                DataStoreProvider.get()
                holder.properties
                return SettingsManager()
            }
            17 -> return SplashController()
            18 -> return OfferController(3)
            19 -> return AdsService()
            20 -> return LaunchRouting()
            else -> {
                // Unknown kinds, including negatives, return null, so callers must accept null.
                return null
            }
        }
    }
}
