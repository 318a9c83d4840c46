package com.quavotix.allappsupdate.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import app.ui.adapters.IconListAdapter
import app.apps.IconListItem
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.HomeActivity
import onboarding.ServiceLocator
import databinding.BoardingBinding
import onboarding.BoardingClickListener
import paging.BoardingPageListener

/**
 * The onboarding screen shows an inline ad, three swipeable info pages with matching indicator
 * dots, and next, done and skip buttons. Button clicks go to BoardingClickListener, with a
 * distinct index for each button, and page changes go to BoardingPageListener.
 * navigateToHomeScreen finishes this activity after starting HomeActivity, so back does not return
 * to onboarding.
 */
class BoardingActivity : BaseAdActivity() {
    /**
     * The binding is inflated on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        BoardingBinding.inflate(layoutInflater)
    }
    companion object {
        private const val INITIAL_INDEX = 0
    }



    fun navigateToHomeScreen() {
        Log.d("TAG", "navigateToHomeScreen: board 1")
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back closes the activity directly instead of using the default back handling.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        ServiceLocator.adDisplayManager().launchInlineDisplayAd(this, binding.adPlaceholder, this, "MREC_Bidder_AdUnits")
        binding.nextButton.setOnClickListener(BoardingClickListener(this, 0))
        binding.doneButton.setOnClickListener(BoardingClickListener(this, 1))
        binding.skipButton.setOnClickListener(BoardingClickListener(this, 2))
        val iconListAdapter = IconListAdapter()
        // The list is handed to the adapter while still empty and filled later, so
        // notifyDataSetChanged has to follow the addAll.
        val list: ArrayList<Any> = ArrayList()
        iconListAdapter.items = list
        binding.pager.adapter = iconListAdapter


        val iconListItems = arrayOf(
            IconListItem(R.drawable.vecter1, getString(R.string.link_and_search_seamlessly_of_any_api), getString(
                R.string.manage_api_key_in_one_place_find_apis_with_a_few_clicks)),
        IconListItem(R.drawable.vector2, getString(R.string.save_backups),
        getString(R.string.save_multiple_backups_to_google_drive_for_maximum_security)),
        IconListItem(R.drawable.vests, getString(R.string.organize_your_apis),
        getString(R.string.manage_multiple_apis_with_multiple_api_keys_securely_organize_your_apis_keys_in_one_place))
        )
        list.addAll(iconListItems.asList())
        iconListAdapter.notifyDataSetChanged()

        // The dot count comes from the list size, so three pages give three dots, and dot 0
        // matches the pager's starting page.
        binding.indicator.setupIndicators(list.size)
        binding.indicator.setCurrentIndicator(INITIAL_INDEX)

        // The page callback is registered last, after the adapter and the indicator are both ready
        // for it to update.
        binding.pager.registerOnPageChangeCallback(BoardingPageListener(this))
    }
}
