package onboarding

import android.view.View
import com.quavotix.allappsupdate.Activities.BoardingActivity

/** Onboarding buttons: 0 next page; 1 done and 2 skip go on to home. */
class BoardingClickListener(val activity: BoardingActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.binding.pager.currentItem = activity.binding.pager.currentItem + 1
            else -> activity.navigateToHomeScreen()
        }
    }
}
