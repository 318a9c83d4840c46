/*
 * Wraps an already inflated root view and resolves each child view by its id once, at
 * construction, so later reads are plain field accesses. The toolbar gets its own ToolbarBinding
 * over the view with id toolbar.
 */
package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.uitls.ArcSeekBar
import databinding.ToolbarBinding

/** View binding of the internet speed screen (layout fragment_internet_speed). */
class FragmentSettingsBinding(private val root: View) : ViewBinding {
    val toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar))
    val speedImage: ImageView = root.findViewById(R.id.speedImage)
    val speedNeedle: ImageView = root.findViewById(R.id.speedNeedle)
    val speedArc: ArcSeekBar = root.findViewById(R.id.speedArc)
    val startButton: TextView = root.findViewById(R.id.startButton)
    val currentSpeedText: TextView = root.findViewById(R.id.currentSpeedText)
    val downloadSpeedText: TextView = root.findViewById(R.id.downloadSpeedText)
    val uploadSpeedText: TextView = root.findViewById(R.id.uploadSpeedText)
    val pingText: TextView = root.findViewById(R.id.pingText)
    val jitterText: TextView = root.findViewById(R.id.jitterText)
    val lossText: TextView = root.findViewById(R.id.lossText)

    override fun getRoot(): View = root

    companion object {
        /**
         * Builds the binding over the view it is given; nothing is inflated or attached here.
         */
        fun bind(view: View) = FragmentSettingsBinding(view)
    }
}
