package ads.nativeviews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A custom FrameLayout that implements the NativeAdRenderer interface and extends BaseNativeAdLayout
 * for rendering Google AdMob native ads.
 * This class handles the inflation of the custom native ad layout XML and binds the
 * native ad assets to the corresponding views.
 *
 * @param context The application or activity context used to inflate the layout and create views.
 * @param layoutId The resource layout ID for the native ad.
 * @param nativeAd The loaded [NativeAd] instance from Google AdMob.
 */
@SuppressLint("ViewConstructor")
class GoogleNativeAdLayout(context: Context, val layoutId: Int, val nativeAd: NativeAd) : BaseNativeAdLayout(context, layoutId) {

    /**
     * A property initializer, so it exists before the init block below calls setNativeAd.
     */
    val adView = NativeAdView(context)

    override fun getBindingTarget(): NativeAdView = adView

    init {
        // The layout is inflated into adView, so asset views are looked up there and not in this.
        setNativeAd(getBindingTarget())
    }

    override fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root is returned and then added to adView
        // explicitly.
        val adViewLayout = inflater.inflate(layoutId, getBindingTarget(), false)
        getBindingTarget().addView(adViewLayout)
    }

    override fun setTitleTextView(titleTextView: TextView) {
        titleTextView.text = nativeAd.headline
        getBindingTarget().headlineView = titleTextView
    }

    override fun setMediaView(mediaViewContainer: ViewGroup) {
        val mediaView = MediaView(context).apply {
            // -1 is MATCH_PARENT in both directions, so the media fills its container.
            layoutParams = LayoutParams(-1,-1)
            mediaContent = nativeAd.mediaContent
        }
        getBindingTarget().mediaView = mediaView
        mediaViewContainer.addView(mediaView)
    }

    override fun setCallToActionButton(callToActionButton: Button) {
        callToActionButton.text = nativeAd.callToAction
        getBindingTarget().callToActionView = callToActionButton
    }

    override fun setSecondaryTextView(secondaryTextView: TextView) {
        // The advertiser is used when present. The store is used only when the advertiser is
        // empty. With neither, the view keeps its layout text and is not registered.
        if (nativeAd.advertiser.isNullOrEmpty() && !nativeAd.store.isNullOrEmpty()) {
            secondaryTextView.text = nativeAd.store
            getBindingTarget().storeView = secondaryTextView
        } else if (!nativeAd.advertiser.isNullOrEmpty()) {
            secondaryTextView.text = nativeAd.advertiser
            getBindingTarget().advertiserView = secondaryTextView
        }
    }

    override fun setIconImageView(iconImageView: ImageView) {
        // With no icon asset, the view stays unregistered and keeps whatever the layout gave it.
        nativeAd.icon?.let {
            iconImageView.setImageDrawable(it.drawable)
            getBindingTarget().iconView = iconImageView
        }
    }


    override fun setBodyTextView(bodyTextView: TextView) {
        bodyTextView.text = nativeAd.body
        getBindingTarget().bodyView = bodyTextView
    }


    override fun bindNativeAd() {
        // The ad is set only after all asset views are registered, and adView is then attached to
        // this layout.
        getBindingTarget().setNativeAd(nativeAd)
        addView(getBindingTarget())
    }
}
