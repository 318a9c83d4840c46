package ads.nativeviews

/**
 * Contract for views that bind a loaded native ad once its asset views have been set up.
 */
interface NativeAdRenderer {

    /**
     * Called last, once every asset view found in the layout has been registered.
     */
    fun bindNativeAd()
}
