package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.apps.IconListItem
import app.ui.adapters.IconListAdapter

/**
 * A screen's back icon (fragment form, action 0: back up the navigation) or an onboarding page
 * (adapter form: a tap on a page does nothing more than the pager's own swipe).
 */
class IconClickListener private constructor(val fragment: Fragment?, val action: Int, val item: IconListItem?) :
    View.OnClickListener {

    constructor(fragment: Fragment, action: Int) : this(fragment, action, null)

    constructor(adapter: IconListAdapter, item: IconListItem) : this(null, -1, item)

    override fun onClick(v: View) {
        if (fragment != null && action == 0) NavHostFragment.findNavController(fragment).navigateUp()
    }
}
