/*
 * Forwards every scroll change in the observed view tree to the shared VisibilityTracker2, which
 * recomputes visibility for the activity captured at construction.
 */
package app.viewlisteners;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ActivityScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final VisibilityTracker2 tracker;
   public final Activity activity;

   public ActivityScrollListener(VisibilityTracker2 visibilityTracker, Activity activity) {
      this.tracker = visibilityTracker;
      this.activity = activity;
   }

   @Override
   public final void onScrollChanged() {
      VisibilityTracker2 tracker = this.tracker;
      tracker.updateVisibility(this.activity);
   }
}
