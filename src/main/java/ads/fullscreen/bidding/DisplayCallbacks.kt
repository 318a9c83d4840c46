/*
 * Bundles display-ad event callbacks, each defaulting to a no-op, as a PreloadRequest whose
 * toString names all four.
 */
package ads.fullscreen.bidding

/**
 * 📣 Callbacks for display ad events.
 */
data class DisplayCallbacks(
    override val onAdShown: () -> Unit = {},
    override val onAdFailed: (String) -> Unit = {},
    val onAdOpened: () -> Unit = {},
    val onAdLoading: () -> Unit = {}
) : PreloadRequest {
    override fun toString(): String =
        "Display(onAdShown=$onAdShown, onAdFailed=$onAdFailed, onAdOpened=$onAdOpened, onAdLoading=$onAdLoading)"
}
