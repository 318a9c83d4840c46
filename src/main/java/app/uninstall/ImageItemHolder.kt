package app.uninstall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** An app row of the uninstaller: icon, name and size. */
class ImageItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var thumbnail: ImageView
    lateinit var title: TextView
    lateinit var subtitle: TextView
}
