package ads.nativeviews

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/**
 * A custom FrameLayout that implements the NativeAdRenderer interface and extends BaseNativeAdLayout
 * for rendering AppLovin MAX native ads.
 * This class handles the inflation of the custom native ad layout XML and binds the
 * native ad assets to the corresponding views using a MaxNativeAdViewBinder.
 *
 * @param context The application or activity context used to inflate the layout and create views.
 * @param layoutId The resource layout ID for the native ad.
 * @param maxAd The loaded [MaxAd] instance from AppLovin MAX.
 * @param adLoader The [MaxNativeAdLoader] instance used to render the ad.
 */
@SuppressLint("ViewConstructor")
class MaxNativeAdLayout(
    context: Context,
    layoutId: Int,
    val maxAd: MaxAd,
    val adLoader: MaxNativeAdLoader
) : BaseNativeAdLayout(context, layoutId) {

    /**
     * The builder takes the layout resource. The set* overrides record view ids, not instances,
     * taken from the copy inflated into this.
     */
    val bindingBuilder = MaxNativeAdViewBinder.Builder(layoutId)
    override fun getBindingTarget(): MaxNativeAdViewBinder.Builder = bindingBuilder

    // Binder must be calculated in init, before setNativeAd is called,
    // because setNativeAd must be called to bind views to the binder builder.

    init {
        // The default inflateLayout inflates into this, so the ids are looked up on this view.
        setNativeAd(this)
    }

    override fun setTitleTextView(titleTextView: TextView) {
        getBindingTarget().setTitleTextViewId(titleTextView.id)
    }

    override fun setMediaView(mediaViewContainer: ViewGroup) {
        getBindingTarget().setMediaContentViewGroupId(mediaViewContainer.id)
    }

    override fun setCallToActionButton(callToActionButton: Button) {
        getBindingTarget().setCallToActionButtonId(callToActionButton.id)
    }

    override fun setSecondaryTextView(secondaryTextView: TextView) {
        getBindingTarget().setAdvertiserTextViewId(secondaryTextView.id)
    }

    override fun setIconImageView(iconImageView: ImageView) {
        getBindingTarget().setIconImageViewId(iconImageView.id)
    }

    override fun setBodyTextView(bodyTextView: TextView) {
        getBindingTarget().setBodyTextViewId(bodyTextView.id)
    }

    override fun setAdLabel(adLabelContainer: ViewGroup) {
        super.setAdLabel(adLabelContainer)
        // The ad label container is also registered as the binder's options view group.
        getBindingTarget().setOptionsContentViewGroupId(adLabelContainer.id)
    }

    /**
     * Creates a MaxNativeAdView using the defined binder and populates it with the loaded ad.
     * The MaxNativeAdView then takes the place of the template inflated into this layout.
     */
    override fun bindNativeAd() {
        val target = getBindingTarget()
        // Create the binder instance.
        val binder = target.build()
        // The new view is built from the binder's layout resource and recorded ids.
        val nativeAdView = MaxNativeAdView(binder, context)
        // Fills the new view with maxAd's assets before it is added to this layout.
        adLoader.render(nativeAdView, maxAd)
        // The inflated template only supplied the ids; the rendered copy replaces it.
        removeAllViews()
        addView(nativeAdView)
    }
}
