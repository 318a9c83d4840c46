package ads.fullscreen.bidding

/**
 * 📣 Callbacks for rewarded ad events.
 */
data class RewardedCallbacks(
    override val onAdShown: () -> Unit,
    override val onAdFailed: (String) -> Unit,
    val onAdClick: () -> Unit,
    val onRewarded: () -> Unit,
    val onAdClosed: (Boolean) -> Unit
) : PreloadRequest {
    /**
     * Every callback here is required, and onAdClosed receives whether the user was rewarded.
     */
    override fun toString(): String =
        "Rewarded(onAdShown=$onAdShown, onAdFailed=$onAdFailed, onAdClick=$onAdClick, onRewarded=$onRewarded, onAdClosed=$onAdClosed)"
}
