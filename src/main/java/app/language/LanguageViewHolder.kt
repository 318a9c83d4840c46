package app.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A language row; [binding] holds root, selected mark, flag and name. */
class LanguageViewHolder(val binding: SlotBinding) : RecyclerView.ViewHolder(binding.root)
