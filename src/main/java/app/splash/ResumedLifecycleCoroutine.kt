/*
 * Runs the offer check in OfferCheckCoroutine while the activity is resumed, passing the postpone
 * flag through unchanged.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * A coroutine that show offers on resumed lifecycle .
 * */

class ResumedLifecycleCoroutine(

    private val activity: AppCompatActivity,

    private val offerHelper: OfferPageController,

    private val shouldPostponeLaunchRoutNavigation: Boolean,

    )
{

    suspend fun execute()
    {
        // The block restarts on each return to RESUMED and is cancelled when the activity leaves
        // it, so the offer check can run many times.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            OfferCheckCoroutine(
                activity, offerHelper, shouldPostponeLaunchRoutNavigation
            ).execute()
        }
    }
}
