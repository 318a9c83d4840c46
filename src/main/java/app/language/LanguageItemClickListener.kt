package app.language

import android.view.View
import language.LanguageItem

/** A row tap marks the row as the selection and tells the adapter's callback its name and position. */
class LanguageItemClickListener(
    val adapter: LanguageAdapter,
    val position: Int,
    val holder: LanguageViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selected = position
        adapter.notifyDataSetChanged()
        @Suppress("UNCHECKED_CAST")
        (adapter.call as? (Any?, Any?) -> Any?)?.invoke((adapter.list[position] as LanguageItem).name, position)
    }
}
