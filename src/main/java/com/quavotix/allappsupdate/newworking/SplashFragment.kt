/*
 * Runs the splash screen's ad flow. Once the view exists, it gathers ad consent, starts the Mobile
 * Ads SDK a single time, loads an app-open ad, and shows it either as soon as it loads or when an
 * eight-second timer fires. The load callback and the timer share isAdLoaded and isAlReadyShow,
 * which decide whether the ad is shown and keep it from being shown twice. Dismissing the ad,
 * failing to show it, or reaching the timer with no ad loaded all lead to navigateToHomeScreen.
 */
package com.quavotix.allappsupdate.newworking

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.ads.GoogleMobileAdsConsentManager
import com.quavotix.allappsupdate.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Fragment() {
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Both the consent callback and the direct check after gatherConsent can start ads, and this
     * flag lets only the first of them through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    val screenName = "SplashFragment"
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Set by onAdLoaded. The eight-second timer reads it to choose between showing the ad and
     * moving on.
     */
    private var isAdLoaded = false
    /**
     * Lets only the first call to showSplashOpenAd, from either the load callback or the timer,
     * actually show the ad.
     */
    private var isAlReadyShow = false
    var openAd: AppOpenAd? = null
    private val adViewModel: AdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestConsent()
    }

    private fun requestConsent() {
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(requireContext().applicationContext)
        // The callback runs later. The check after this call lets a state that already allows
        // requests start ads without waiting for it.
        googleMobileAdsConsentManager.gatherConsent(requireActivity()) { consentError ->
            if (consentError != null) {
                Log.w("TAGG","${consentError.errorCode}: ${consentError.message}")
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdkOther()
            }
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                requireActivity().invalidateOptionsMenu()
            }
        }
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdkOther()
        }
    }

    private fun initializeMobileAdsSdkOther() {
        // getAndSet returns the previous value, so the first call sees false and continues while
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(requireActivity()) {
        }
        loadSplashOpenAd()
        // Fallback: after 8 seconds show the ad if it loaded, otherwise move on
        CoroutineScope(Dispatchers.Main).launch {
            delay(8000)
            // context is null once the fragment is detached, so the timer does nothing if the
            // screen is already gone.
            if (context != null) {
                if (isAdLoaded) {
                    Log.e("TESTAG", "after 8 sec")
                    // If onAdLoaded already showed the ad, isAlReadyShow makes this call return
                    // immediately.
                    showSplashOpenAd()
                } else {
                    navigateToHomeScreen()
                }
            }
        }
    }

    fun loadSplashOpenAd() {
        val appOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.e("TESTAG", "onAdLoaded: $ad")
                openAd = ad
                isAdLoaded = true
                // Skips showing when detached, since showSplashOpenAd calls requireActivity, which
                // would throw.
                if (context != null) {
                    showSplashOpenAd()
                }
            }

            // A failed load leaves isAdLoaded false, so the timer moves on after eight seconds.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e("TESTAG", "onAdLoaded: $loadAdError")
            }
        }
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            requireContext(),
            getString(R.string.app_open_id),
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            appOpenAdLoadCallback
        )

    }


    fun showSplashOpenAd() {
        if (isAlReadyShow) {
            return
        }
        Log.e("TESTAG", "app open called")
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                navigateToHomeScreen()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                navigateToHomeScreen()
            }

            override fun onAdShowedFullScreenContent() {

            }
        }
        // Set before show, so that dismissing the ad or failing to show it reaches
        // navigateToHomeScreen.
        openAd?.fullScreenContentCallback = fullScreenContentCallback
        Log.d("splash", "showSplashOpenAd: $activity")
        openAd?.show(requireActivity())
        isAlReadyShow = true
    }


    private fun navigateToHomeScreen() {
    }
}
