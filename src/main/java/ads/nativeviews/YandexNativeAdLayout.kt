package ads.nativeviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import helpers.ComposableHelper
import com.quavotix.allappsupdate.R

/**
 * A custom FrameLayout that implements the NativeAdRenderer interface and extends BaseNativeAdLayout
 * for rendering Yandex native ads.
 * This class handles the inflation of the custom native ad layout XML and binds the
 * native ad assets to the corresponding views using a NativeAdViewBinder.
 *
 * @param context The application or activity context used to inflate the layout and create views.
 * @param layoutId The resource layout ID for the native ad.
 * @param nativeAd The loaded [NativeAd] instance from Yandex Mobile Ads.
 */
@SuppressLint("ViewConstructor")
class YandexNativeAdLayout(context: Context, layoutId: Int, val nativeAd: NativeAd) : BaseNativeAdLayout(context,layoutId) {

    /**
     * Each layout wraps its own NativeAdView for the binder.
     */
    val bindingBuilder = NativeAdViewBinder.Builder(NativeAdView(context))
    override fun getBindingTarget(): NativeAdViewBinder.Builder = bindingBuilder
    /**
     * Set true by setMediaView. bindNativeAd reads it to decide whether the info row still has to
     * be built.
     */
    var hasMediaContainer: Boolean = false

    companion object {

        /**
         * Shared style for the sponsored, price and domain labels: 12sp, the given colour, at least
         * 24dp width.
         */
        fun createLabelView(layout: YandexNativeAdLayout, txtColor: Int): TextView {
            val tvLabel = TextView(layout.context)
            tvLabel.gravity = Gravity.START
            tvLabel.textSize = 12F
            tvLabel.setTextColor(txtColor)
            tvLabel.setTypeface(null, Typeface.NORMAL)
            tvLabel.minWidth = ComposableHelper.dpToPx(tvLabel.context, 24)
            return tvLabel
        }
    }

    init {
        setNativeAd(this)
        // Runs after setNativeAd has already bound the ad, so only later reads of the flag see
        // this value.
        hasMediaContainer = findViewById<ViewGroup>(R.id.mediaContent) != null
    }

    override fun setTitleTextView(titleTextView: TextView) {
        getBindingTarget().setTitleView(titleTextView)
    }

    override fun setMediaView(mediaViewContainer: ViewGroup) {
        hasMediaContainer = true
        val infoLayout = createInfoLayout()
        val mediaView = MediaView(context)

        // With no media asset, the view is hidden so it takes no space.
        nativeAd.adAssets.media ?: mediaView.setVisibility(View.GONE)
        getBindingTarget().setMediaView(mediaView)

        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. The info row sits above
            // the media.
            layoutParams = LinearLayout.LayoutParams(-1,-2)
            addView(infoLayout)
            addView(mediaView)
        }

        mediaViewContainer.addView(mainLayout)
    }

    /**
     * Builds a row with the sponsored, price and domain labels and the feedback icon
     * that are available for the ad, and registers them with the binder.
     */
    fun createInfoLayout(): LinearLayout {
        val isFeedbackAdsAvailable = nativeAd.adAssets.isFeedbackAvailable
        val isSponsoredAdsAvailable = !nativeAd.adAssets.sponsored.isNullOrEmpty()
        val isPriceAdsAvailable = !nativeAd.adAssets.price.isNullOrEmpty()
        // The domain label is built here only when the layout has no secondaryTextView, since
        // setSecondaryTextView gives the domain to that view.
        val isDomainAdsAvailable = !nativeAd.adAssets.domain.isNullOrEmpty() && findViewById<TextView>(R.id.secondaryTextView) == null

        val txtColor = context.getColor(R.color.textColorSecondary)

        // Create main layout
        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(-1,-2)
            gravity = Gravity.CENTER_VERTICAL
        }

        // Create default info layout
        val infoLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Zero width with weight 1 lets the labels take all the space left beside the feedback
            // icon.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }

        if (isSponsoredAdsAvailable) {
            val tvSponsored = createLabelView(this, txtColor)
            infoLayout.addView(tvSponsored)
            getBindingTarget().setSponsoredView(tvSponsored)

        }

        if (isPriceAdsAvailable) {
            val tvPrice = createLabelView(this, txtColor)
            infoLayout.addView(tvPrice)
            getBindingTarget().setPriceView(tvPrice)
        }

        if (isDomainAdsAvailable) {
            val tvDomain = createLabelView(this, txtColor)

            infoLayout.addView(tvDomain)
            getBindingTarget().setDomainView(tvDomain)
        }

        // Add feedback ads icon
        val ivFeedbackIcon = if (isFeedbackAdsAvailable){
            ImageView(context).apply {
                // Registered only when the ad reports feedback as available.
                getBindingTarget().setFeedbackView(this)
            }
        }else{null}

        // Add all elements to main layout
        mainLayout.addView(infoLayout)
        if (ivFeedbackIcon != null) {
            mainLayout.addView(ivFeedbackIcon)
        }

        return mainLayout
    }

    override fun setCallToActionButton(callToActionButton: Button) {
        getBindingTarget().setCallToActionView(callToActionButton)
    }

    override fun setSecondaryTextView(secondaryTextView: TextView) {
        // The domain takes the secondary slot when present. Otherwise the slot shows the review
        // count.
        if (!nativeAd.adAssets.domain.isNullOrEmpty()) {
           getBindingTarget().setDomainView(secondaryTextView)
        }else{
            getBindingTarget().setReviewCountView(secondaryTextView)
        }
    }

    override fun setIconImageView(iconImageView: ImageView) {
        getBindingTarget().setIconView(iconImageView)
    }

    override fun setBodyTextView(bodyTextView: TextView) {
        // A non-empty warning takes the body slot in place of the body text.
        if (nativeAd.adAssets.warning.isNullOrEmpty()) {
            getBindingTarget().setBodyView(bodyTextView)
        }else{
            getBindingTarget().setWarningView(bodyTextView)
        }
    }

    /** Releases the ad: no more events reach the app, and the views go. */
    fun destroy() {
        nativeAd.setNativeAdEventListener(null)
        removeAllViews()
    }

    override fun bindNativeAd() {
        // With no media container, setMediaView never ran, so this call still registers the info
        // row's label and feedback views with the binder.
        if (!hasMediaContainer) {
            createInfoLayout()
        }

        val binder = getBindingTarget().build()
        // Binding happens only after every view has been registered on the builder.
        nativeAd.bindNativeAd(binder)
    }
}
