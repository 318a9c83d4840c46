package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import appbinding.InstalledAppBinding

/** A row of [AppUpdateAdapter] (its kind 0, 1 or 2). */
class SystemAppHolder(val adapter: AppUpdateAdapter, val binding: InstalledAppBinding) : RecyclerView.ViewHolder(binding.root)
