package appbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.quavotix.allappsupdate.databinding.AppItemBinding

/** An app row (layout app_item): icon, name, size and the row's button or detail text. */
class InstalledAppBinding(private val root: CardView, val icon: View, val name: View, val size: View, val detail: View) :
    ViewBinding {
    override fun getRoot(): CardView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): InstalledAppBinding {
            val b = AppItemBinding.inflate(inflater, parent, false)
            return InstalledAppBinding(b.root, b.appIconn, b.appname, b.sappSize, b.updateCkeck)
        }
    }
}
