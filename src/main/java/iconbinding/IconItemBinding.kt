package iconbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of an onboarding page (layout item_onboarding). */
class IconItemBinding(private val root: View, val icon: View, val title: View, val subtitle: View) : ViewBinding {
    override fun getRoot(): View = root
}
