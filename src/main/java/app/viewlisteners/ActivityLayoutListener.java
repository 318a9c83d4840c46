/*
 * Forwards every global layout pass of the observed view tree to the shared VisibilityTracker2,
 * which recomputes visibility for the activity captured at construction.
 */
package app.viewlisteners;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final VisibilityTracker2 tracker;
   public final Activity activity;

   public ActivityLayoutListener(VisibilityTracker2 visibilityTracker, Activity activity) {
      this.tracker = visibilityTracker;
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      VisibilityTracker2 tracker = this.tracker;
      tracker.updateVisibility(this.activity);
   }
}
