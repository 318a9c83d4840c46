package ads.fullscreen.bidding

import bidding.config.BiddingConfig

/**
 * 📣 Allows preloading only for configurations whose preload mode is "onboarding".
 */
class OnboardingPlacementFilter : FullscreenAdHandler() {
    override fun canPreload(placement: String, config: BiddingConfig): Boolean {
        // Exact, case-sensitive match; the placement argument is never consulted.
        return config.preloadMode == "onboarding"
    }
}
