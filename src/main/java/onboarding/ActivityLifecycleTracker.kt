/*
 * Records the current activity on each create and start, and reacts to created activities by class
 * name. Creating the configured home activity launches the completion check and the startup
 * sequence and adds the back-press callback. On API 33 and later it also requests the notification
 * permission when it is missing. Every created activity then gets a redirect check in its own
 * coroutine, which shares the launch guard. The routing config's ignore-next-app-start flag is
 * cleared after a non-ad activity resumes.
 */
package onboarding

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import ads.fullscreen.bidding.AdConfigLoader
import admanager.AdsManager
import adservice.AdsService
import app.analytics.AnalyticsTracker
import app.launch.LaunchRouting
import splash.BackPressCallback
import app.splash.SplashController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import gate.StandardBidderGate
import callbacks.ResultCallbackAdapter
import navigation.ActivityNavigator
import onboarding.OnboardingRepository
import app.config2.RemoteConfigHelper as RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lifecycle callbacks that keep track of the current activity. When the configured home
 * activity is created, the startup tasks are launched and the back-press callback and
 * the notification-permission request are set up; every created activity is checked for
 * the onboarding redirect, and the paywall activity gets its system bars hidden.
 */
class ActivityLifecycleTracker(
    private val config: LaunchRouting,
    private val repository: OnboardingRepository,
    private val preferences: RemoteConfig,
    private val adsManager: AdsManager,
    private val purchaseManager: AdsService,
    private val backPressState: SplashController,
    private val analytics: AnalyticsTracker,
    private val scope: CoroutineScope,
    private val consent: AdConfigLoader,
    private val launchGuard: AtomicBoolean,
    private val windowStyle: StandardBidderGate
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // A weak reference, so tracking the activity does not keep a finished activity in memory.
        ActivityNavigator.currentActivity = WeakReference(activity)

        val homeName = config.settings.getString("home_activity_class_name", null)
        // Substring match on the full class name: a stored "MainActivity" matches
        // "com.app.MainActivity" and any other class name containing it. A missing or blank value
        // makes no activity the home one.
        val isHome = !homeName.isNullOrBlank() && activity.javaClass.name.contains(homeName)
        if (isHome) {
            // The two tasks are launched separately, so nothing here orders the completion check
            // against the startup sequence.
            scope.launch { OnboardingCompletionCheck(repository, analytics).run() }
            scope.launch { StartupSequence(repository, config, preferences, adsManager, purchaseManager).run() }

            if (activity is AppCompatActivity) {
                val split = BackPressCallback(backPressState, activity)
                // Registered with the activity as lifecycle owner, so the callback is removed when
                // that activity is destroyed.
                activity.onBackPressedDispatcher.addCallback(activity, split)

                val ignoredDispose = { config.setReady(true) }
                // 0 is PackageManager.PERMISSION_GRANTED. The request is made only when the
                // permission is missing; otherwise the setReady lambda is never handed on.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        activity, "android.permission.POST_NOTIFICATIONS"
                    ) != 0
                ) {
                    // Registering here is allowed because this callback runs during the activity's
                    // onCreate, before it reaches STARTED.
                    activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallbackAdapter(ignoredDispose, 11))
                        .launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }

        // Runs for every created activity. Passing isHome means the home activity always asks to
        // open the gate, which launchGuard limits to once.
        scope.launch {
            ActivityRedirectCheck(
                config, activity, isHome, repository, consent, analytics, launchGuard, windowStyle
            ).run()
        }

        // Matches any class name that contains PaywallActivity.
        if (activity.javaClass.name.contains("PaywallActivity")) {
            val window: Window = activity.window
            val decor: View = activity.window.decorView
            // The compat controller picks the implementation for the API level.
            val helper = WindowInsetsControllerCompat(window, decor)
            // Hidden bars reappear for a while when the user swipes from a screen edge.
            helper.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            helper.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    /**
     * Also set on start, so an activity brought back to the foreground becomes current again.
     */
    override fun onActivityStarted(activity: Activity) { ActivityNavigator.currentActivity = WeakReference(activity) }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Clears the ignore-next-app-start flag once an activity other than an ad activity
     * has resumed.
     */
    override fun onActivityPostResumed(activity: Activity) {
        if (config.isIgnoreNextAppStart() && !activity.javaClass.name.endsWith("AdActivity")) {
            config.setIgnoreNextAppStart(false)
        }
    }
}
