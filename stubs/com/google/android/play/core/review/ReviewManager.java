// Stand-in for Google Play In-App Review (not served by any registry here): asks for and launches the review flow.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    /** Completes successfully whether or not the user rated, as the flow never tells. */
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
