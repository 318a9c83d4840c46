/*
 * Wraps the OS info screen's root view, with its views found by id once, when bind builds the
 * binding. toolbar is a nested binding over the included toolbar view.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavotix.allappsupdate.R

/** View binding of the OS info screen (layout fragment_os_info). */
class FragmentOsInfoBinding(private val root: View) : ViewBinding {
    /**
     * Property initializers run in declaration order during construction, so every lookup happens
     * once, in bind, not on each access.
     */
    val toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar))
    val actionText: TextView = root.findViewById(R.id.actionText)
    val androidVersionValue: TextView = root.findViewById(R.id.androidVersionValue)
    val brandValue: TextView = root.findViewById(R.id.brandValue)
    val sdkValue: TextView = root.findViewById(R.id.sdkValue)
    val buildNumberValue: TextView = root.findViewById(R.id.buildNumberValue)
    val buildDateValue: TextView = root.findViewById(R.id.buildDateValue)
    val fingerprintValue: TextView = root.findViewById(R.id.fingerprintValue)

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = FragmentOsInfoBinding(view)
    }
}
