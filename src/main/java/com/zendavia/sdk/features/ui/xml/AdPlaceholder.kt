/*
 * Provides a FrameLayout that shows a shimmering placeholder sized to match a given ad layout. The
 * constructor inflates the binding and sets up a non-auto-starting shimmer, then hides it.
 * showPlaceholder measures the target layout off-screen to get its height and reveals the shimmer
 * at that height. stopShimmer hides it again, and clearChildViews removes the other children while
 * keeping the shimmer.
 */
package com.zendavia.sdk.features.ui.xml

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavotix.allappsupdate.R
import databinding.PlaceholderLayoutBinding

class AdPlaceholder : FrameLayout {

    private lateinit var inflater: LayoutInflater
    private lateinit var binding: PlaceholderLayoutBinding

    /**
     * Only this XML-inflation constructor exists, and it always passes 0 as the default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflater = LayoutInflater.from(context)
        binding = PlaceholderLayoutBinding.inflate(inflater, this, true)
        val baseColor = context.getColor(R.color.placeholder_base_color)
        val highlightColor = context.getColor(R.color.placeholder_highlight_color)
        // Auto-start is off so nothing animates until showPlaceholder calls showShimmer.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(baseColor)
            .setHighlightColor(highlightColor)
            .setBaseAlpha(1.0f)
            .setHighlightAlpha(1.0f)
            .setDuration(1000)
            .setAutoStart(false)
            .build()
        binding.shimmerLayout.setShimmer(shimmer)
        // Starts hidden with the shimmer off, so the view takes no space until a placeholder is
        // requested.
        stopShimmer()
    }

    fun showPlaceholder(layout: Int) {
        val tempContainer = FrameLayout(context)
        inflater.inflate(layout, tempContainer, true)
        // Measured at this view's current width with unbounded height, so the result is the height
        // the ad layout would need at that width.
        tempContainer.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The inflated views are only needed for measuring and are dropped, keeping their measured
        // height.
        tempContainer.removeAllViews()
        with(binding.shimmerLayout) {
            layoutParams = layoutParams.apply {
                height = tempContainer.measuredHeight
            }
            visibility = View.VISIBLE
            showShimmer(true)
        }
    }

    fun stopShimmer() {
        with(binding.shimmerLayout) {
            visibility = View.GONE
            hideShimmer()
        }
    }

    /**
     * toList copies the matching children first, so removing views does not change the sequence
     * while it is still being iterated.
     */
    fun clearChildViews() {
        children
            .filter { it !is ShimmerFrameLayout }
            .toList()
            .forEach { removeView(it) }
    }
}
