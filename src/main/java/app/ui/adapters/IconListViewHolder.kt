package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import iconbinding.IconItemBinding

/** An onboarding page in the pager. */
class IconListViewHolder(val adapter: IconListAdapter, val binding: IconItemBinding) : RecyclerView.ViewHolder(binding.root)
