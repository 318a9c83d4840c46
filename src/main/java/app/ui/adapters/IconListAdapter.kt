/*
 * Shows `IconListItem` entries in `item_onboarding` rows, with an icon, a title and a subtitle
 * each. `items` must be assigned before the RecyclerView asks for a count, or the `lateinit`
 * access throws. Rows are built by manual child lookups that fail fast with the missing id's name.
 * Each bound row gets a click listener that receives the adapter and its item.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui2.IconClickListener
import iconbinding.IconItemBinding
import app.apps.IconListItem
import androidx.viewbinding.ViewBindings
import android.view.View
import com.quavotix.allappsupdate.R

class IconListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Accessing this list before assignment throws `UninitializedPropertyAccessException`. Every
     * entry must be an `IconListItem`.
     */
    lateinit var items: ArrayList<Any>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false)
        val layout = view as ConstraintLayout
        // Tracks the id reported when a required child view is missing
        var missingId = R.id.onboardIcon
        // `missingId` moves forward before each lookup, so the exception reports the first child
        // not found.
        val icon = ViewBindings.findChildViewById<View>(view, R.id.onboardIcon) as ImageView?
        if (icon != null) {
            missingId = R.id.onboardTitle
            val title = ViewBindings.findChildViewById<View>(view, R.id.onboardTitle) as TextView?
            if (title != null) {
                missingId = R.id.onboardSubtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.onboardSubtitle) as TextView?
                if (subtitle != null) {
                    return IconListViewHolder(
                        this,
                        IconItemBinding(layout, icon, title, subtitle),
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val iconListViewHolder = holder as IconListViewHolder
        // A non-`IconListItem` entry throws `ClassCastException` here.
        val iconList = items[position] as IconListItem

        (iconListViewHolder.binding.icon as ImageView).setImageResource(iconList.iconRes)
        (iconListViewHolder.binding.title as TextView).text = iconList.title
        (iconListViewHolder.binding.subtitle as TextView).text = iconList.subtitle
        // The listener is set on the whole row, not only on the icon.
        iconListViewHolder.itemView.setOnClickListener(
            IconClickListener(
                iconListViewHolder.adapter,
                iconList,
            ),
        )
    }
}
