/*
 * Decides whether to show an offer page or a one-time offer, and opens the page, a back press or a
 * fullscreen ad. The decision combines the routing mode, an optional new-installers-only flag, and
 * a rule chosen by whole days since first launch. Shared state lives in settingsRepository (last
 * launch date, per-day counters) and scheduler (launch count, threshold, deadline).
 * runOfferPipeline writes the date and counters that the day rules read, and prepareOneTimeOffer
 * writes the deadline that shouldOfferForDays checks.
 */
package app.splash

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdDisplayManager
import gate.StandardBidderGate
import app.config.RemoteConfig
import adservice.AdsService as PremiumService
import app.flags.FlagReader
import onboarding.OnboardingRepository
import logging.AppLogger as Logger
import app.routing.AdUnitType as OfferType
import kotlinx.coroutines.Job
import app.payment.PaymentConfigSource
import app.payment.PaymentNavigator
import app.properties.JedyProperties as PropertiesHolder
import app.launch.LaunchRouting
import app.schedule.OfferScheduler
import app.service.AdsService
import app.throttle.Throttle
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Whole days required since the saved last launch date; isCooldownPassed and isOfferDue both
 * compare against it.
 */
private const val COOLDOWN_DAYS = 3L

@OptIn(ExperimentalTime::class)
class OfferPageController {
    /**
     * Returns false if the routing mode excludes offers, or if the new-installers flag is on and
     * the app was updated after install; otherwise the day rule decides.
     */
    suspend fun shouldOfferPage(viewContext: Context): Boolean {
        if (!isOfferAdvertised()) {
            Logger.log("app_launch_rout_mode does not allow offer page")
            return false
        }
        val offerPageOnlyForNewInstallers = FlagReader.getBoolean(
            "offer_page_new_installers_only",
            settingsRepository.flags.getValue("offer_page_new_installers_only", null)
        )
        if (offerPageOnlyForNewInstallers) {
            // Waits until no one else holds the holder's lock.
            synchronized(PropertiesHolder.getInstance()) {}
            try {
                val packageInfo =
                    viewContext.packageManager.getPackageInfo(viewContext.packageName, 0)
                // The two times are equal only while the package has never been updated, so any
                // update since install rejects the page.
                if (packageInfo.firstInstallTime
                    != viewContext.packageManager.getPackageInfo(
                        viewContext.packageName,
                        0
                    ).lastUpdateTime
                ) {
                    Logger.log("offerPageOnlyForNewInstallers and not isFirstInstall")
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // On a failed lookup the new-installer check is skipped and the day rule still
                // decides.
                e.printStackTrace()
            }
        }

        // Each day since the first launch has its own rule.
        return when (getDaysSinceFirstLaunch()) {
            // Day 0 passes while the day-zero count is below the resume limit, for example counts
            // 0, 1 and 2 when the limit is 3.
            0L -> isIndexInRange()
            1L -> isInFirstTwoBuckets()
            2L -> isNotFirstLaunch()
            else -> isCooldownPassed()
        }
    }

    lateinit var scope: CoroutineScope

    /**
     * Stores the last launch date and the day-zero, day-one and day-two counters.
     */
    val settingsRepository = RemoteConfig()
    val starter = PaymentNavigator()
    /**
     * Stores the launch count, launch threshold and one-time offer deadline.
     */
    val scheduler = OfferScheduler()
    val remoteConfig = PaymentConfigSource.configRepository()
    val consentChecker = LaunchRouting()
    val installDateStore = OnboardingRepository()
    val dateProvider = SplashNavigator()
    val offerRouter = StandardBidderGate(1)
    val usageTracker = AdsService()
    val throttle: RateLimiter = Throttle(18)

    /** The navigator that runs the follow-up checks after the offer route. */
    val launchState get() = dateProvider
    /**
     * Returns the same instance as launchState.
     */
    val backgroundWorker get() = dateProvider

    /** The pending offer launch; a newer one cancels it (ReviewFlowCoroutine). */
    var offerJob: Job? = null

    /** Opens the one-time offer (ShowOneTimeOfferCoroutine). */
    val activityHelper get() = starter

    /** Whether ads are on, for the fullscreen ad that a manual start may end with. */
    val flagStore = PremiumService()

    /**
     * Counts a launch only when a non-empty one-time offer SKU is configured, so launches without
     * a SKU never reach the threshold in shouldOfferForDays.
     */
    suspend fun checkOfferUrl() {
        val offerUrl = remoteConfig.prepare()?.oneTimeOffer?.sku
        if (offerUrl != null && offerUrl != "") {
            var old = scheduler.getLaunchCount()
            scheduler.setLaunchCount(old + 1)
        }
    }

    suspend fun isOfferAdvertised(): Boolean {
        val mode = consentChecker.loadRoutingMode()
        // Only these two routing modes allow any offer.
        return mode == OfferType.OFFER_ONLY || mode == OfferType.OFFER_STANDARD_FULLSCREEN
    }

    suspend fun isOfferFullscreen(): Boolean {
        return consentChecker.loadRoutingMode() === OfferType.OFFER_STANDARD_FULLSCREEN
    }

    /**
     * Writes the deadline only when none is stored, so repeated calls keep the first 24-hour
     * window instead of pushing it forward.
     */
    suspend fun prepareOneTimeOffer() {
        if (scheduler.getOfferDeadline() == null) {
            val timeZone = TimeZone.currentSystemDefault()
            val deadline = (Clock.System.now() + 24.toDuration(DurationUnit.HOURS))
                .toLocalDateTime(timeZone)
            scheduler.saveOfferDeadline(deadline)
        }
    }

    /**
     * Whole days are truncated, so a last launch 71 hours ago gives 2 and fails, while 73 hours
     * ago gives 3 and passes.
     */
    suspend fun isCooldownPassed(): Boolean {
        val timeZone = TimeZone.currentSystemDefault()
        val lastLaunch = settingsRepository.getLastLaunchDate()
        val now = Clock.System.now().toLocalDateTime(timeZone)
        val daysSinceLastOffer =
            (now.toInstant(timeZone) - lastLaunch.toInstant(timeZone)).toLong(DurationUnit.DAYS)

        Logger.log(
            "lastLaunch=$lastLaunch now=$now daysSinceLastOffer=$daysSinceLastOffer"
        )

        return daysSinceLastOffer >= COOLDOWN_DAYS
    }

    suspend fun isInFirstTwoBuckets(): Boolean {
        val engagementIndex = settingsRepository.getDayOneOfferCount()
        // Negative counts and counts of 2 or more fail.
        return (engagementIndex) in 0..1
    }

    suspend fun isNotFirstLaunch(): Boolean {
        // runOfferPipeline sets this counter to 1 on day 2, after which the rule is false.
        return settingsRepository.getDayTwoOfferCount() == 0
    }

    suspend fun isIndexInRange(): Boolean {
        val offerCounter = settingsRepository.getDayZeroOfferCount()
        val offerNumber = consentChecker.loadDisplayOfferOnResume()
        // A negative counter fails, as does any counter at or above the limit.
        return offerCounter >= 0 && offerCounter < offerNumber
    }


    suspend fun getDaysSinceFirstLaunch(): Long {
        val timeZone = TimeZone.currentSystemDefault()
        val now = Clock.System.now().toLocalDateTime(timeZone)
        // With no stored first launch time the result is 0, so the day-zero rule applies.
        val d = installDateStore.firstLaunchTime() ?: now

        return (now.toInstant(timeZone) - d.toInstant(timeZone)).toLong(DurationUnit.DAYS)
    }

    /**
     * Checks run in order: SKU, routing mode, launch threshold, deadline window, then isOfferDue.
     */
    suspend fun shouldOfferForDays(): Boolean {
        val sku = remoteConfig.prepare()?.oneTimeOffer?.sku
        if (sku.isNullOrEmpty()) {
            return false
        }
        if (!isOfferAdvertised()) {
            return false
        }
        val launchCount = scheduler.getLaunchCount()
        val launchThreshold = scheduler.getLaunchThreshold()
        if (launchCount < launchThreshold) {
            return false
        }
        val deadline = scheduler.getOfferDeadline()
        // No stored deadline skips the window check entirely.
        if (deadline != null) {
            val now = Clock.System.now()
            val hoursLeft = (deadline.toInstant(TimeZone.currentSystemDefault()) - now)
                .toLong(DurationUnit.HOURS)
            // Truncated hours must be 1 to 24: 23.5 hours left gives 23 and passes, 0.5 hours
            // gives 0 and fails, and a passed deadline gives a negative value and fails.
            if (hoursLeft !in 1L..24L) {
                return false
            }
        }
        return isOfferDue()
    }

    suspend fun isOfferDue(): Boolean {
        // Unlike getDaysSinceFirstLaunch, a missing first launch time makes the offer not due.
        val did_first_install = installDateStore.firstLaunchTime() ?: return false

        val now = Clock.System.now()
        val daysSinceFirstLaunch =
            (now - did_first_install.toInstant(TimeZone.currentSystemDefault()))
                .toLong(DurationUnit.DAYS)
        Logger.log("oneTime daysSinceFirstLaunch $daysSinceFirstLaunch")

        return when (daysSinceFirstLaunch) {
            0L -> {
                val shownCount = settingsRepository.getDayZeroOfferCount()
                // This is the inverse of isIndexInRange: on day 0 the one-time offer is due once
                // the page's day-zero allowance is used up.
                shownCount < 0 || shownCount >= consentChecker.loadDisplayOfferOnResume()
            }
            1L, 2L -> true
            else -> {
                // From day 3 on, the same cooldown as isCooldownPassed applies.
                val lastLaunch = settingsRepository.getLastLaunchDate()
                (COOLDOWN_DAYS
                    <= (now - lastLaunch.toInstant(TimeZone.currentSystemDefault()))
                    .toLong(DurationUnit.DAYS))
            }
        }
    }

    fun showOffer(
        currentActivity: AppCompatActivity,
        showLowPriceOffer: Boolean,
        onLaunch: Boolean
    ) {
        // A launch-time call only performs a back press and shows nothing.
        if (onLaunch) {
            currentActivity.onBackPressedDispatcher.onBackPressed()
        } else {
            // The coroutine belongs to the activity's lifecycle scope, so destroying the activity
            // cancels the check and the launch.
            currentActivity.lifecycleScope.launch {
                if (shouldOfferPage(currentActivity)) {
                    launchOfferActivity(currentActivity, showLowPriceOffer)
                } else {
                    showOfferDialog(currentActivity, showLowPriceOffer)
                }
            }
        }
    }

    suspend fun showOfferDialog(activity: AppCompatActivity, showLowPriceOffer: Boolean) {
        // The back press happens before the ad, whether or not the ad is shown.
        activity.onBackPressedDispatcher.onBackPressed()

        if (showLowPriceOffer) {
            val priceOffer = offerRouter.isBlocked()
            // The ad call receives the negation of offerRouter.isBlocked().
            AdDisplayManager.showStandardFullscreenAd(activity, !priceOffer)
        }
    }

    suspend fun launchOfferActivity(
        activity: AppCompatActivity,
        showLowPriceOffer: Boolean
    ) {
        starter.startOfferActivity(activity, settingsRepository.isOfferFlagEnabled(), showLowPriceOffer)

        if (showLowPriceOffer) {
            // The current activity is finished only for the low-price offer, so otherwise it stays
            // under the offer activity.
            activity.finish()
        }
    }

    suspend fun runOfferPipeline() {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Saving now as the last launch date restarts the cooldown checked by isCooldownPassed and
        // isOfferDue.
        settingsRepository.saveLastLaunchDate(now)

        // Counts the offer in the bucket of the current day since the first launch.
        when (getDaysSinceFirstLaunch()) {
            0L -> settingsRepository.setDayZeroOfferCount(
                settingsRepository.getDayZeroOfferCount() + 1
            )
            1L -> settingsRepository.setDayOneOfferCount(
                settingsRepository.getDayOneOfferCount() + 1
            )
            // Day 2 sets its counter to 1 instead of incrementing, and day 3 or later updates no
            // counter.
            2L -> settingsRepository.setDayTwoOfferCount(1)
        }
    }
}
