package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavotix.allappsupdate.R

/** A tool screen's toolbar (the included layout screen_toolbar): back button and title. */
class ToolbarBinding(val root: View, val title: TextView, val backButton: ImageView) {
    companion object {
        fun bind(view: View) = ToolbarBinding(view, view.findViewById(R.id.title), view.findViewById(R.id.backButton))
    }
}
