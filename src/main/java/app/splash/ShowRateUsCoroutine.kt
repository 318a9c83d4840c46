/*
 * Decides whether and how to ask for a rating. It first checks the stored status, then picks a
 * mode from the request code or launch count. An in-app review is started through the Play review
 * API, with errors routed to the controller's store fallback. Any other mode shows the rate-us
 * dialog fragment, which is deferred until the activity resumes if needed.
 */
package app.splash

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.rateus.RateUsResumeObserver
import app.rating.RateUsMode
import com.google.android.play.core.review.ReviewManagerFactory
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment

internal class ShowRateUsCoroutine(
    private val controller: RateUsController,
    private val callback: (() -> Unit)?,
    private val requestCode: Int?,
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke() {
        val repository = controller.reviewRepository
        val mode: RateUsMode? = when (repository.getRateUsStatus().ordinal) {
            1 -> {
                callback?.invoke()
                return
            }
            2 -> RateUsMode.IN_APP_REVIEW
            else -> {
                // For example, with requestCode null and a launch count of 3, the mode is the
                // entry whose value is 3, or null if no entry has that value.
                val launchCount = repository.getLaunchCount()
                // An explicitly requested mode wins over the one matching the launch count
                RateUsMode.entries.firstOrNull { requestCode != null && it.value == requestCode }
                    ?: RateUsMode.entries.firstOrNull { it.value == launchCount }
            }
        }
        // No matching mode: nothing is shown and the callback runs, as for a stored negative answer.
        if (mode == null) {
            callback?.invoke()
            return
        }

        controller.analytics.logEvent("rateus_show_dialog", "mode", mode.name)
        if (mode == RateUsMode.IN_APP_REVIEW) {
            showInAppReview()
        } else {
            showDialog()
            // The dialog path marks the prompt as shown as soon as it is shown or deferred,
            // without waiting for an answer. The in-app path marks it later, in
            // CompleteInAppReviewCoroutine or OpenPlayStoreCoroutine.
            repository.markRateUsShown()
        }
    }

    private fun showInAppReview() {
        try {
            val context: Context = activity.applicationContext ?: activity
            val manager = ReviewManagerFactory.create(context)
            // A failed request, a failed launch, or an exception thrown while setting this up all
            // end in handleReviewError. Separate listener instances are registered for completion
            // and for failure.
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(activity, task.result)
                        .addOnCompleteListener(ReviewTaskListener(controller, activity, callback))
                        .addOnFailureListener(ReviewTaskListener(controller, activity, callback))
                } else {
                    controller.handleReviewError(activity, task.exception, callback)
                }
            }
        } catch (e: Exception) {
            controller.handleReviewError(activity, e, callback)
        }
    }

    private fun showDialog() {
        val fragmentManager = activity.supportFragmentManager
        val tag = RateUsDialogFragment.TAG
        // Reusing a fragment already registered under the tag avoids adding a second dialog. If it
        // is already added while the activity is resumed, only its dismiss listener is updated.
        val fragment = fragmentManager.findFragmentByTag(tag) as? RateUsDialogFragment
            ?: RateUsDialogFragment()
        fragment.onDismissListener = callback
        val resumed = activity.lifecycle.currentState >= Lifecycle.State.RESUMED
        if (resumed && !fragment.isAdded) {
            fragment.show(fragmentManager, tag)
        } else if (!resumed) {
            // Show the dialog once the activity is resumed
            activity.lifecycle.addObserver(RateUsResumeObserver(fragment, fragmentManager, activity))
        }
    }
}
