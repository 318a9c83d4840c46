/*
 * Inflates the placeholder layout and wraps its root, which must be a ShimmerFrameLayout; the
 * caller decides whether it is added to the parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavotix.allappsupdate.R

/** The views of layout/placeholder_layout: the ad placeholder's shimmer. */
class PlaceholderLayoutBinding private constructor(val shimmerLayout: ShimmerFrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): PlaceholderLayoutBinding {
            // Passing false and adding the view below keeps the cast valid, because inflate with
            // attach true returns the parent instead of the root.
            val root = inflater.inflate(R.layout.placeholder_layout, parent, false) as ShimmerFrameLayout
            if (attachToParent) parent.addView(root)
            return PlaceholderLayoutBinding(root)
        }
    }
}
