package headers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavotix.allappsupdate.R

/** View binding of a screen header (layout screen_header): back icon and title. */
class StandardBidderGate(val root: View, val headerTitle: TextView, val headerIcon: ImageView) {
    companion object {
        fun bind(view: View) = StandardBidderGate(view, view.findViewById(R.id.headerTitle), view.findViewById(R.id.headerIcon))
    }
}
