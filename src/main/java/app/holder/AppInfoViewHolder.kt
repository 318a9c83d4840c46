/*
 * Holds one app row's icon, name, size and version views, looked up once when the holder is built
 * so each later bind reuses them.
 */
package app.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavotix.allappsupdate.R

/** An app row (item_all_apps or item_all_apps_horizontal): icon, name, size and version. */
class AppInfoViewHolder(val row: View) : RecyclerView.ViewHolder(row) {
    /**
     * The row layout must contain all four ids, since each property is non-null.
     */
    val icon: ImageView = row.findViewById(R.id.allAppIcon)
    val appName: TextView = row.findViewById(R.id.allAppName)
    val appSize: TextView = row.findViewById(R.id.allAppSize)
    val versionName: TextView = row.findViewById(R.id.allAppVersion)
}
