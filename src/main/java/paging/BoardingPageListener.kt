package paging

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quavotix.allappsupdate.Activities.BoardingActivity

/** Follows the pager: marks the page's dot; the last page shows done in place of next and skip. */
class BoardingPageListener(val activity: BoardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        binding.indicator.setCurrentIndicator(position)
        val last = position == (binding.pager.adapter?.itemCount ?: 0) - 1
        binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
        binding.skipButton.visibility = if (last) View.GONE else View.VISIBLE
    }
}
