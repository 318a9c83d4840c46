/*
 * Shows one of two row kinds in a RecyclerView, fixed by which constructor built the adapter:
 * language rows (type 0) or installed-app rows (type 1). The shared list is cast per row to
 * LanguageItem or AppInfoModel to match the type, so any other element throws ClassCastException
 * at bind time. The selected field does double duty: in language mode it marks the checked row,
 * and in app mode it picks the layout. Row clicks are passed to separate listener objects that get
 * this adapter.
 */
package app.language

import app.language.SlotBinding as TaggedHolder
import app.holder.AppInfoViewHolder
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.storage.ActionClickListener
import app.usage.AppInfoModel
import language.LanguageItem
import androidx.viewbinding.ViewBindings
import com.quavotix.allappsupdate.R

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In language mode, the row whose position equals this shows the check icon; it starts at 0,
     * so the first row is checked.
     */
    var selected = 0
    private val type: Int
    val list: ArrayList<Any>
    val call: Any?

    constructor(list: ArrayList<Any>, call: ((Any?, Any?) -> Any?)?) {
        type = 0
        this.list = list
        this.call = call
    }
    /**
     * Sets selected to 3, which makes onCreateViewHolder inflate the horizontal app layout.
     */
    constructor(InfoList: ArrayList<Any>, call: Context?) {
        type = 1
        this.list = InfoList
        selected = 3
        this.call = call
    }
    override fun getItemCount(): Int {
        return list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when(type){
           0-> {
               val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
               // missingId is advanced before each lookup, so the exception names the first view
               // not found; for example, a layout without flag reports R.id.flag.
               var missingId = R.id.check
               val selectedIcon = ViewBindings.findChildViewById<View>(view, R.id.check) as ImageView?
               if (selectedIcon != null) {
                   missingId = R.id.flag
                   val flagIcon = ViewBindings.findChildViewById<View>(view, R.id.flag) as ImageView?
                   if (flagIcon != null) {
                       val root = view as ConstraintLayout
                       missingId = R.id.name
                       val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                       if (name != null) {
                           // The binding keeps root, check, flag and name in first to fourth
                           // order, which onBindViewHolder relies on.
                           return LanguageViewHolder(TaggedHolder(root, selectedIcon, flagIcon, name, 15))
                       }
                   }
               }
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
           }
            else->
           if(selected==3){
               AppInfoViewHolder(
                   LayoutInflater.from(parent.context).inflate(R.layout.item_all_apps_horizontal, parent, false)
               )
           }else {
               AppInfoViewHolder(
                   LayoutInflater.from(parent.context).inflate(R.layout.item_all_apps, parent, false)
               )
           }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            0->{
                holder as LanguageViewHolder
                // Both branches set visibility, so a recycled row never keeps a stale check icon.
                if (selected == position) {
                    (holder.binding.second as ImageView).visibility = View.VISIBLE
                } else {
                    (holder.binding.second as ImageView).visibility = View.GONE
                }
                (holder.binding.third as ImageView).setImageResource((list[position] as LanguageItem).iconRes)
                (holder.binding.fourth as TextView).text = (list[position] as LanguageItem).name

                (holder.binding.first as ConstraintLayout).setOnClickListener (LanguageItemClickListener(this, position, holder))

            }else->{
            holder as AppInfoViewHolder
            val item =list[position] as AppInfoModel
            holder.icon.setImageDrawable(item.icon)
            holder.appName.text= item.appName
            holder.appSize.text= item.appSize
            holder.versionName.text= item.versionName
            Log.e("code",selected.toString())
            holder.row.setOnClickListener (ActionClickListener(19,item,this))
        }
        }

    }


}
