/*
 * Binds selectable media items into RecyclerView rows, with one layout chosen by the constructor's
 * viewType rather than per item. Type 0 shows UriState thumbnails from item_image and prunes
 * entries whose file is gone. Any other type shows FileItem thumbnails from item_file. Both load
 * images through Glide into context, which onCreateViewHolder takes from the parent, and show a
 * badge on selected items.
 */
package app.storage

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quavotix.allappsupdate.R

import java.io.File
import java.util.ArrayList

class MediaAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    var extra: Any? = null
    var items: ArrayList<Any>? = null

    override fun getItemCount(): Int {
        return when (viewType) {
            // Type 0 reports 0 rows when items is null; other types need items to be set, or the
            // !! throws.
            0 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val thumbnailHolder = holder as ThumbnailHolder
                val listItems = items!!
                val uriState = listItems[position] as UriState
                val uri = uriState.uri
                val file = File(uri.toString())
                // The URI's string form is used as a file path. An entry whose file is gone is
                // removed from items once the bind pass is over, and the adapter is told, so the
                // rows and positions stay in step. This row is still bound from the same path.
                if (!file.exists()) {
                    holder.itemView.post {
                        val index = listItems.indexOf(uriState)
                        if (index >= 0) {
                            listItems.removeAt(index)
                            notifyItemRemoved(index)
                        }
                    }
                }
                // Uri.fromFile turns the string path into a file URI for Glide, and centerCrop
                // scales and crops the image to fill the view.
                Glide.with(context!!)
                    .`as`(Drawable::class.java).load(Uri.fromFile(File(uri.toString())))
                    .centerCrop()
                    .into(thumbnailHolder.thumbnail)
                // Badge visibility is set on every bind in both branches, because a recycled
                // holder keeps the previous row's visibility.
                thumbnailHolder.badge.visibility = if (uriState.selected) View.VISIBLE else View.GONE
            }
            else -> {
                val imageHolder = holder as ImageHolder
                val listItems = items!!
                Glide.with(context!!)
                    .`as`(Drawable::class.java)
                    .load((listItems[position] as FileItem).path)
                    .into(imageHolder.thumbnail)
                imageHolder.badge.visibility =
                    if ((listItems[position] as FileItem).selected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                // context is replaced from the parent each time a holder is created. The type
                // argument is not read; the layout depends only on viewType.
                context = parent.context
                val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
                holder = ThumbnailHolder(view).apply {
                    thumbnail = view.findViewById(R.id.image)
                    badge = view.findViewById(R.id.selected)
                }
                // Each listener is built with this adapter and the holder, using code 2 here and 7
                // for the other type.
                holder.thumbnail.setOnClickListener(ActionClickListener(2, this, holder))
            }
            else -> {
                context = parent.context
                val view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)
                holder = ImageHolder(view).apply {
                    thumbnail = view.findViewById(R.id.thumbnail)
                    badge = view.findViewById(R.id.selected)
                }
                holder.thumbnail.setOnClickListener(ActionClickListener(7, this, holder))
            }
        }
        return holder
    }
}
