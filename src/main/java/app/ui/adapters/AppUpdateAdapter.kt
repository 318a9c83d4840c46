/*
 * One adapter serves three lists, and the constructor used fixes `kind`: 0 for an app usage list,
 * 1 for installed apps and 2 for system apps. `kind` alone picks how rows are created and bound.
 * Kind 0 inflates `app_item` by hand, checks each required child and wraps them in an
 * `InstalledAppBinding`; kinds 1 and 2 use `InstalledAppBinding.inflate`. At bind time each entry
 * of `items` is cast to the model for that kind, so a mismatch throws `ClassCastException`. The
 * icon is loaded through Glide, the texts are filled in and an `ActionClickListener` with a
 * per-kind code is attached.
 */
package app.ui.adapters

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.storage.ActionClickListener
import app.usage.AppInfoModel
import app.usage.AppUsageInfo
import appbinding.InstalledAppBinding
import com.bumptech.glide.Glide
import com.quavotix.allappsupdate.newworking.InstallAppFragment
import com.quavotix.allappsupdate.newworking.SystemAppFragment
import android.view.View
import androidx.viewbinding.ViewBindings
import com.quavotix.allappsupdate.R

// kind: 0 = app usage list, 1 = installed apps, 2 = system apps
class AppUpdateAdapter private constructor(
    val owner: Any,
    val kind: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds `AppUsageInfo` entries for kind 0 and `AppInfoModel` entries for kinds 1 and 2. The
     * adapter sends no change notifications itself, so whoever mutates this list must notify the
     * RecyclerView.
     */
    val items = ArrayList<Any>()

    constructor(owner: (Int) -> Unit) : this(owner as Any, 0)

    constructor(owner: InstallAppFragment) : this(owner as Any, 1)

    constructor(owner: SystemAppFragment) : this(owner as Any, 2)

    /**
     * Every branch returns `items.size`, so the count is the same whatever the kind.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> {
                items.size
            }

            1 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * `viewType` is ignored, so one adapter instance only ever creates the one holder class that
     * matches its kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false)
                // Tracks the id reported when a required child view is missing
                var missingId = R.id.appIconn
                // `missingId` is moved forward before each lookup, so the exception below names
                // the first absent child. For example, if `appname` is missing, the message
                // carries that id's resource name.
                val icon = ViewBindings.findChildViewById<View>(view, R.id.appIconn) as AppCompatImageView?
                if (icon != null) {
                    missingId = R.id.appName
                    // This container is only checked for presence; it is not passed to the
                    // binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.appName) as ConstraintLayout?) != null) {
                        missingId = R.id.appname
                        val name = ViewBindings.findChildViewById<View>(view, R.id.appname) as TextView?
                        if (name != null) {
                            missingId = R.id.sappSize
                            val size = ViewBindings.findChildViewById<View>(view, R.id.sappSize) as TextView?
                            if (size != null) {
                                missingId = R.id.updateCkeck
                                val detail = ViewBindings.findChildViewById<View>(view, R.id.updateCkeck) as TextView?
                                if (detail != null) {
                                    // The inflated root must be a `CardView`, otherwise this cast
                                    // throws.
                                    val root = view as CardView
                                    val binding = InstalledAppBinding(root, icon, name, size, detail)
                                    return app.ui.adapters.InstallListHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

            1 -> {
                app.ui.adapters.InstallAppHolder(
                    this,
                    InstalledAppBinding.inflate(LayoutInflater.from(parent.context), parent),
                )
            }

            else -> {
                app.ui.adapters.SystemAppHolder(
                    this,
                    InstalledAppBinding.inflate(LayoutInflater.from(parent.context), parent),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // This cast fails if kind 0 was given `AppInfoModel` entries.
                val appinfo: AppUsageInfo = items[position] as AppUsageInfo
                val helder = holder as app.ui.adapters.InstallListHolder
                // The size text divides `appSize` by 1024 to get KB, then again to test for MB.
                // 5,242,880 gives 5120 KB, then 5 MB. 900,000 gives 878 KB, because 878 / 1024 is
                // 0, and integer division drops the remainders.
                Glide.with(helder.itemView.context).load(appinfo.appIcon)
                    .into(helder.binding.icon as AppCompatImageView)
                (helder.binding.name as TextView).text = appinfo.appName
                (helder.binding.size as TextView).text =
                    "Size : " + ((appinfo.appSize / 1024L).let { size ->
                        if (size / 1024L > 0L) {
                            "${size / 1024L} MB"
                        } else {
                            "$size KB"
                        }
                    })
                // `usageTime` is divided by 60 to get minutes, then split into hours and the
                // minutes left over. 7500 gives 125 minutes, shown as "2 hrs 5 mins"; 3599 gives
                // "59 mins".
                val time = appinfo.usageTime
                (helder.binding.detail as TextView).text =
                    "Time: " + ((time / 60).let { mins ->
                        val hours = mins / 60
                        val remaining = mins % 60
                        // Under one hour, only the total minutes are shown.
                        if (hours > 0L) "$hours hrs $remaining mins" else "$mins mins"
                    })
                (helder.binding.detail as TextView).setOnClickListener(
                    ActionClickListener(
                        16,
                        helder,
                        helder.adapter,
                    ),
                )
            }

            1 -> {
                // Kind 1 shows `appSize` as its raw value, with none of kind 0's KB/MB formatting.
                val getter: AppInfoModel = items[position] as AppInfoModel
                val installAppHolder = holder as app.ui.adapters.InstallAppHolder
                // Here `detail` is cast to `AppCompatButton`, while kind 0 casts it to `TextView`,
                // which `AppCompatButton` extends. The click code passed is 17, not 16.
                Glide.with(installAppHolder.itemView.context).load(getter.icon)
                    .into(installAppHolder.binding.icon as AppCompatImageView)
                (installAppHolder.binding.name as TextView).text = getter.appName
                (installAppHolder.binding.size as TextView).text = "${getter.appSize}"
                (installAppHolder.binding.detail as AppCompatButton).setOnClickListener(
                    ActionClickListener(
                        17,
                        installAppHolder,
                        installAppHolder.adapter,
                    ),
                )
            }

            else -> {
                // Same item type as kind 1, with the size shown as the same bare value.
                val getter: AppInfoModel = items[position] as AppInfoModel
                // Only the `else` branch of `onCreateViewHolder` creates a `SystemAppHolder`, so
                // this cast holds only while `kind` is neither 0 nor 1.
                val systemAppHolder = holder as app.ui.adapters.SystemAppHolder
                // Binding matches kind 1 except for the click code 18.
                Glide.with(systemAppHolder.itemView.context).load(getter.icon)
                    .into(systemAppHolder.binding.icon as AppCompatImageView)
                (systemAppHolder.binding.name as TextView).text = getter.appName
                (systemAppHolder.binding.size as TextView).text = "${getter.appSize}"
                (systemAppHolder.binding.detail as AppCompatButton).setOnClickListener(
                    ActionClickListener(
                        18,
                        systemAppHolder,
                        systemAppHolder.adapter,
                    ),
                )
            }
        }
    }
}
