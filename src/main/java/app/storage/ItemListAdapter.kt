/*
 * Shows a list in one of two layouts fixed by the constructor's viewType: 0 renders MediaRecord
 * rows with title, type and checkbox, any other value renders AppList rows with icon, name and
 * size. items and context must be set before the adapter is attached, because the methods
 * dereference them with !!. Checkbox taps go to ActionClickListener kind 0, and row taps go to
 * ItemActionListener with kind 0 or 2.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.uninstall.AppList

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.uninstall.ImageItemHolder

class ItemListAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<Any?>? = null
    var context: Context? = null

    /**
     * Every branch returns the item count, so viewType does not change the size.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> return items!!.size
            1 -> return items!!.size
        }
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == 0) {
            val h = holder as TextCheckHolder
            val rec = items!![position] as MediaRecord
            h.title.text = rec.title
            // A marquee scrolls only while the view is selected and single-line, hence the three
            // settings together.
            h.title.ellipsize = TextUtils.TruncateAt.MARQUEE
            h.title.isSelected = true
            h.title.isSingleLine = true
            h.subtitle.text = rec.type
            h.checkBox.isChecked = rec.checked
            // The row listener captures the bound position, while the checkbox listener reads the
            // holder's position at click time.
            h.itemView.setOnClickListener(ItemActionListener(this, position, 0))
        } else {
            val h = holder as ImageItemHolder
            val file = items!![position] as AppList
            val options = DrawableTransitionOptions.withCrossFade()
            // Glide loads the app icon with a cross-fade, tied to the adapter's context.
            Glide.with(context!!).load(file.icon).transition(options).into(h.thumbnail)
            h.title.text = file.appName

            h.subtitle.text = file.size

            h.itemView.setOnClickListener(ItemActionListener(this, position, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own viewType is used, not the parameter, so every row shares one layout.
        if (this.viewType == 0) {
            // Inflating R.layout.layout_boolean_option (Text + Checkbox)
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_boolean_option, parent, false)
            val h = TextCheckHolder(view)
            h.title = view.findViewById(R.id.tv_option_title)
            h.subtitle = view.findViewById(R.id.tv_option_description)
            h.checkBox = view.findViewById(R.id.Bool_Checkbox)
            // Created once per holder with the holder itself as payload, so it follows whichever
            // row the holder is bound to.
            h.checkBox.setOnClickListener(ActionClickListener(0, this, h))
            return h
        } else {
            // Inflating R.layout.image_file_entry (Image + two text lines)
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.image_file_entry, parent, false)
            val h = ImageItemHolder(view)
            h.thumbnail = view.findViewById(R.id.DivImage)
            h.title = view.findViewById(R.id.tv_item_title)
            h.subtitle = view.findViewById(R.id.tv_item_size)
            return h
        }
    }
}
