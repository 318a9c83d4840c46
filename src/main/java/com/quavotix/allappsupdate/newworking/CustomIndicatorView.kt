/*
 * Row of dot images for the onboarding pager: setupIndicators builds the row, and
 * setCurrentIndicator then marks one dot active.
 */
package com.quavotix.allappsupdate.newworking

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.quavotix.allappsupdate.R

/** The onboarding dots: one per page, the current one drawn active. */
class CustomIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Old dots are cleared first, so a second call replaces the row instead of appending, and a
     * count of zero leaves it empty. The padding is in raw pixels.
     */
    fun setupIndicators(count: Int) {
        removeAllViews()
        repeat(count) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.indicator_inactive)
                setPadding(6, 0, 6, 0)
            })
        }
    }

    /**
     * Any index outside 0 until childCount leaves every dot inactive. Each child is cast to
     * ImageView, so only views added by setupIndicators may live here.
     */
    fun setCurrentIndicator(index: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i == index) R.drawable.indicator_active else R.drawable.indicator_inactive
            )
        }
    }
}
