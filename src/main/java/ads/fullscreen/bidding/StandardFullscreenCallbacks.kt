/*
 * Bundles fullscreen-ad event callbacks as a PreloadRequest, each defaulting to a no-op, with a
 * toString naming all four.
 */
package ads.fullscreen.bidding

data class StandardFullscreenCallbacks(
    override val onAdShown: () -> Unit = {},
    override val onAdFailed: (String) -> Unit = {},
    val onAdClick: () -> Unit = {},
    val onAdClosed: () -> Unit = {}
) : PreloadRequest {
    override fun toString(): String =
        "StandardFullscreen(onAdShown=$onAdShown, onAdFailed=$onAdFailed, onAdClick=$onAdClick, onAdClosed=$onAdClosed)"
}
