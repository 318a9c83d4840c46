package ads.nativeviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import helpers.ComposableHelper
import com.quavotix.allappsupdate.R

/**
 * Abstract base class for native ad layouts.
 * This class provides common functionality for inflating and binding native ad elements.
 * Subclasses are responsible for implementing the specific binding logic for the respective ad SDK.
 *
 * @param context The context in which the layout is created.
 */
@SuppressLint("ViewConstructor")
abstract class BaseNativeAdLayout(context: Context, val layoutResId: Int) : FrameLayout(context), NativeAdRenderer {

    /**
     * The object the set* methods register asset views on. Each subclass narrows the return type
     * to its SDK's view or binder builder.
     */
    abstract fun getBindingTarget(): Any

    init {
        // Built in code rather than from XML, so the view gets a unique id here.
        id = generateViewId()
    }

    /**
     * Inflates into this view by default. Overrides may inflate elsewhere, but the result must be
     * reachable from the container passed to setNativeAd.
     */
    open fun inflateLayout() {
        LayoutInflater.from(context).inflate(layoutResId, this)
    }

    abstract fun setTitleTextView(titleTextView: TextView)
    abstract fun setMediaView(mediaViewContainer: ViewGroup)
    abstract fun setCallToActionButton(callToActionButton: Button)
    abstract fun setSecondaryTextView(secondaryTextView: TextView)
    abstract fun setIconImageView(iconImageView: ImageView)
    abstract fun setBodyTextView(bodyTextView: TextView)

    open fun setAdLabel(adLabelContainer: ViewGroup) {

        val bg = context.getColor(R.color.colorPrimary)
        val adLabelBack = context.getDrawable(R.drawable.custom_button_background)
        val adLabel = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            textSize = 12f
            background = adLabelBack
            setTextColor(bg)
            setTypeface(null, Typeface.BOLD)
            width = ComposableHelper.dpToPx(context, 24)
        }

        adLabelContainer.addView(adLabel)
    }

    /**
     * Sets the native ad content to the view.
     * Calls UI setting methods and then delegates the binding to [bindNativeAd].
     */
    fun setNativeAd(container: ViewGroup) {
        // Must come before the lookups, because asset views exist only after inflation. A lookup
        // returns null when the layout lacks that id, and that asset's setter is then skipped.
        inflateLayout()
        val titleTextView = container.findViewById<TextView>(R.id.headline)
        val mediaViewContainer = container.findViewById<ViewGroup>(R.id.mediaContent)
        val callToActionButton = container.findViewById<Button>(R.id.ctaButton)
        val secondaryTextView = container.findViewById<TextView>(R.id.secondaryTextView)
        val iconImageView = container.findViewById<ImageView>(R.id.icon)
        val bodyTextView = container.findViewById<TextView>(R.id.bodyText)
        val adLabelContainer = container.findViewById<ViewGroup>(R.id.adLabelContainer)

        if (titleTextView != null) setTitleTextView(titleTextView)
        if (mediaViewContainer != null) setMediaView(mediaViewContainer)
        if (callToActionButton != null) setCallToActionButton(callToActionButton)
        if (secondaryTextView != null) setSecondaryTextView(secondaryTextView)
        if (iconImageView != null) setIconImageView(iconImageView)
        if (bodyTextView != null) setBodyTextView(bodyTextView)
        if (adLabelContainer != null) setAdLabel(adLabelContainer)

        // Runs last so the SDK binds with every found asset view already registered.
        bindNativeAd()
    }
}
