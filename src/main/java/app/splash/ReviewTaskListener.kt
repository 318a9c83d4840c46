/*
 * Receives the result of launching the Play in-app review flow. A successful completion runs the
 * completion steps on the activity's lifecycle scope, and a failure hands the exception to the
 * controller, which falls back to the store page.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class ReviewTaskListener(
    private val controller: RateUsController,
    private val activity: AppCompatActivity,
    private val callback: (() -> Unit)?
) : OnCompleteListener<Void>, OnFailureListener {
    override fun onComplete(task: Task<Void>) {
        // A failed review is the failure listener's to handle.
        if (!task.isSuccessful) return
        activity.lifecycleScope.launch {
            CompleteInAppReviewCoroutine(controller, callback)()
        }
    }

    override fun onFailure(e: Exception) {
        controller.handleReviewError(activity, e, callback)
    }
}
